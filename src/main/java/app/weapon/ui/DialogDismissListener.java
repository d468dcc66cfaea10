/*
 * Click listener that dismisses the dialog it holds when its view is clicked, and does nothing
 * else.
 */
package app.weapon.ui;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(RateController controller, Dialog dialog)
    {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }

}
