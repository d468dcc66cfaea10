package androidx.fragment.app;

import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

/**
 * Stand-in for androidx's back-stack transaction: doAddOp(...) with OP_ADD adds a fragment to a
 * container and commit() runs it.
 */
public class BackStackRecord {
    public static final int OP_ADD = 1;
    public final FragmentManager manager;
    public int mEnterAnim;
    public int mExitAnim;
    public int mPopEnterAnim;
    public int mPopExitAnim;
    public boolean mAddToBackStack;
    public boolean mAllowAddToBackStack = true;
    public String mName;
    public int containerId;
    public Fragment fragment;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void doAddOp(int containerId, Fragment fragment, String tag, int command) {
        this.containerId = containerId;
        this.fragment = fragment;
    }

    /**
     * Inflates the fragment's view into its container, runs the enter animation and keeps the
     * transaction on the back stack when mAddToBackStack asks for it.
     */
    public void commit() {
        // Runs the transaction at once, unlike androidx, where commit() only schedules it on the
        // main thread.
        FragmentActivity activity = manager.activity;
        ViewGroup container = activity.findViewById(containerId);
        fragment.activity = activity;
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        container.addView(fragment.view);
        if (mEnterAnim != 0) {
            fragment.view.startAnimation(AnimationUtils.loadAnimation(activity, mEnterAnim));
        }
        if (mAddToBackStack) {
            manager.backStack.add(this);
        }
    }
}
