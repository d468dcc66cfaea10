/*
 * Builds its address by appending the running app's package name to the store_url string resource.
 */
package app.weapon.ui;

import com.dorvovio.weaponssounds.MainActivity;
import com.dorvovio.weaponssounds.R;

/**
 * This app's store page.
 */
public class MoreRateListener extends OpenPageListener {
    public MoreRateListener(MainActivity activity) {
        super(activity, activity.getString(R.string.store_url) + activity.getPackageName());
    }
}
