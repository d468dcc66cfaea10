package k0;

import android.view.View;

/**
 * Stand-in for androidx's ViewCompat: o is the layout direction, w moves a view left or right.
 */
public final class t_2 {
    public static int o(View view) {
        return view.getLayoutDirection();
    }

    public static void w(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
