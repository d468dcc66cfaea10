package androidx.fragment.app;

import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

/**
 * Stand-in for androidx's back-stack transaction: b, c, d and e_4 are the enter, exit, pop-enter and
 * pop-exit animations, g asks for the back stack, h allows it, i names the entry. f(...) with
 * command 1 adds a fragment to a container and d() commits.
 */
public class a_2 {
    public final c0_2 manager;
    public int b;
    public int c;
    public int d;
    public int e_4;
    public boolean g;
    public boolean h = true;
    public String i;
    public int containerId;
    public Fragment fragment;

    public a_2(c0_2 manager) {
        this.manager = manager;
    }

    public void f(int containerId, Fragment fragment, String tag, int command) {
        this.containerId = containerId;
        this.fragment = fragment;
    }

    /**
     * Inflates the fragment's view into its container, runs the enter animation and keeps the
     * transaction on the back stack when g asks for it.
     */
    public void d() {
        q_2 activity = manager.activity;
        ViewGroup container = activity.findViewById(containerId);
        fragment.activity = activity;
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        container.addView(fragment.view);
        if (b != 0) {
            fragment.view.startAnimation(AnimationUtils.loadAnimation(activity, b));
        }
        if (g) {
            manager.backStack.add(this);
        }
    }
}
