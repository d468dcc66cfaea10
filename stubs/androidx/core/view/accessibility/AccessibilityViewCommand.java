package androidx.core.view.accessibility;

import android.view.View;

/**
 * Stand-in for androidx's AccessibilityViewCommand.
 */
public interface AccessibilityViewCommand {
    boolean perform(View view, CommandArguments arguments);

    /**
     * Empty in this stub, unlike androidx, whose CommandArguments carries the action's argument
     * bundle.
     */
    class CommandArguments {
    }
}
