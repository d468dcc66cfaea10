/*
 * Click listener that only closes the given dialog; the picker dialog's no button uses it.
 */
package app.weapon.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissClick implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClick(Dialog d) { this.dialog = d; }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
