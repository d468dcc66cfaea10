/*
 * Records that the user chose to rate by saving rateState 1 to AppPrefs. It then dismisses the
 * dialog and finishes the activity held by the RateController.
 */
package app.weapon.ui;

import android.app.Dialog;
import android.view.View;

public class RateNowClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final RateController controller;

    public RateNowClickListener(RateController rateController, Dialog dialog)
    {
        this.controller = rateController;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // The write happens before the dialog closes and the activity finishes.
        AppPrefs.instance.editor.putInt("rateState", 1).apply();
        dialog.dismiss();
        controller.activity.finish();
    }
}
