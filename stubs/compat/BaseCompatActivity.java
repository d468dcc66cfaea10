package compat;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for appcompat's AppCompatActivity: adds the back dispatcher, which pops the fragment back
 * stack and, with nothing left to pop, finishes the activity.
 */
public class BaseCompatActivity extends FragmentActivity {
    public final BackPressedDispatcher backPressedDispatcher = new BackPressedDispatcher();

    public class BackPressedDispatcher {
        public void dispatch() {
            if (!fragmentManager().popBackStack()) {
                finish();
            }
        }
    }
}
