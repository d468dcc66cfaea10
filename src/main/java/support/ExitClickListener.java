/*
 * Adds only its own type to RateLaterClickListener; every click effect comes from the superclass,
 * built with the same controller and dialog.
 */
package support;

import android.app.Dialog;

import app.weapon.ui.RateController;
import app.weapon.ui.RateLaterClickListener;

/**
 * Closes the dialog and leaves the app, as RateLaterClickListener does.
 */
public class ExitClickListener extends RateLaterClickListener {
    public ExitClickListener(RateController rateController, Dialog dialog) {
        super(rateController, dialog);
    }
}
