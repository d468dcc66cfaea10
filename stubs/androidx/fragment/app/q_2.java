package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for androidx's FragmentActivity: an activity that owns one fragment manager.
 */
public class q_2 extends Activity {
    private final c0_2 fragmentManager = new c0_2(this);

    public c0_2 fragmentManager() {
        return fragmentManager;
    }
}
