package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for androidx's FragmentManager: keeps the committed transactions that asked for the back
 * stack and pops the newest one.
 */
public class c0_2 {
    public final q_2 activity;
    public final ArrayList<a_2> backStack = new ArrayList<>();

    public c0_2(q_2 activity) {
        this.activity = activity;
    }

    /**
     * Undoes the newest back-stack transaction: its fragment's view leaves its container.
     */
    public boolean popBackStack() {
        if (backStack.isEmpty()) {
            return false;
        }
        Fragment fragment = backStack.remove(backStack.size() - 1).fragment;
        ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        return true;
    }
}
