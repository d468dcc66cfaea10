package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the RecentlyNonNull marker that Android's SDK uses and androidx.annotation lacks: a
 * value that is never null.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
