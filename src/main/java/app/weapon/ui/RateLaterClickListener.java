/*
 * Dismisses the rating dialog and finishes the controller's activity without writing anything, so
 * rateState keeps whatever value it had.
 */
package app.weapon.ui;

import android.app.Dialog;
import android.view.View;

public class RateLaterClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final RateController controller;

    public RateLaterClickListener(RateController rateController, Dialog dialog)
    {
        this.controller = rateController;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
        controller.activity.finish();
    }
}
