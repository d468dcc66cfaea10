package util;

import android.util.Log;

/**
 * Stand-in for the Mobile Ads SDK's logger.
 */
public final class AdLog {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
