/*
 * Opens the address from the real_weapons_url string resource through the inherited click handler.
 */
package app.weapon.ui;

import com.dorvovio.weaponssounds.MainActivity;
import com.dorvovio.weaponssounds.R;

/**
 * The real-weapons page.
 */
public class RealWeaponListener extends OpenPageListener {
    public RealWeaponListener(MainActivity activity) {
        super(activity, activity.getString(R.string.real_weapons_url));
    }
}
