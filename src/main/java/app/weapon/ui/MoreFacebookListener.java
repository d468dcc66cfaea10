/*
 * Opens the address from the facebook_url string resource through the inherited click handler.
 */
package app.weapon.ui;

import com.dorvovio.weaponssounds.MainActivity;
import com.dorvovio.weaponssounds.R;

/**
 * The Facebook page.
 */
public class MoreFacebookListener extends OpenPageListener {
    public MoreFacebookListener(MainActivity activity) {
        super(activity, activity.getString(R.string.facebook_url));
    }
}
