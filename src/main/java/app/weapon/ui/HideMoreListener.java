/*
 * Closes the dialog it was given on any tap of its view. The activity passed to the constructor is
 * not stored.
 */
package app.weapon.ui;

import android.app.Dialog;
import android.view.View;

import com.dorvovio.weaponssounds.MainActivity;

public class HideMoreListener implements View.OnClickListener {
    public final Dialog dialog;

    public HideMoreListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
