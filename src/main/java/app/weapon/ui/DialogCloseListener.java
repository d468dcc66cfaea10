/*
 * Click listener that dismisses the dialog it was given and does nothing else.
 */
package app.weapon.ui;

import android.app.Dialog;
import android.view.View;

public class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(RateController controller, Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
