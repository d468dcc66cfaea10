/*
 * Sends an ACTION_VIEW intent for one fixed address on every tap, so the system picks the app that
 * shows it. Subclasses only supply the address.
 */
package app.weapon.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorvovio.weaponssounds.MainActivity;

/**
 * Opens a web page from the More dialog.
 */
public class OpenPageListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String address;

    public OpenPageListener(MainActivity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }
}
