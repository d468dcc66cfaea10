package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for androidx's FragmentManager: keeps the committed transactions that asked for the back
 * stack and pops the newest one.
 */
public class FragmentManager {
    public final FragmentActivity activity;
    public final ArrayList<BackStackRecord> backStack = new ArrayList<>();

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Undoes the newest back-stack transaction: its fragment's view leaves its container.
     */
    public boolean popBackStack() {
        // Acts at once, like androidx's popBackStackImmediate, not its asynchronous, void
        // popBackStack.
        if (backStack.isEmpty()) {
            return false;
        }
        Fragment fragment = backStack.remove(backStack.size() - 1).fragment;
        ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        return true;
    }
}
