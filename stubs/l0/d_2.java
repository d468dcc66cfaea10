package l0;

import android.view.View;

/**
 * Stand-in for androidx's AccessibilityViewCommand: a(view, arguments) performs the command.
 */
public interface d_2 {
    boolean a(View view, a_2 arguments);

    class a_2 {
    }
}
