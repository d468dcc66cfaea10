/*
 * Reads the saved rating state and the app-open count from AppPrefs, keeping the activity for the
 * rating dialog listeners.
 */
package app.weapon.ui;

import android.app.Activity;

public class RateController {
    public int rateState;
    public int openCount;
    public Activity activity;

    public RateController(Activity activity) {
        this.activity = activity;

        rateState = AppPrefs.instance.sharedPreferences.getInt("rateState", 0);
        openCount = AppPrefs.instance.sharedPreferences.getInt("num_open", 0);
        // Opens are counted only up to 3: stored values 0, 1 and 2 become 1, 2 and 3, and once 3
        // is stored it stays there.
        if (openCount < 3) {
            AppPrefs.instance.editor.putInt("num_open", ++openCount).apply();
        }
    }
}
