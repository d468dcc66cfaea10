package androidx.core.view;

import android.view.View;

/**
 * Stand-in for androidx's ViewCompat.
 */
public final class ViewCompat {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
