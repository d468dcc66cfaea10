package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for androidx's FragmentActivity: an activity that owns one fragment manager.
 */
public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager fragmentManager() {
        return fragmentManager;
    }
}
