/*
 * Adds only its own type to RateLaterClickListener; the dialog and rate controller go straight to
 * the superclass, which handles every click.
 */
package support;

import android.app.Dialog;

import app.weapon.ui.RateController;
import app.weapon.ui.RateLaterClickListener;

/**
 * Closes the dialog and leaves the app, as RateLaterClickListener does.
 */
public class RateExitClickListener extends RateLaterClickListener {
    public RateExitClickListener(RateController rateController, Dialog dialog) {
        super(rateController, dialog);
    }
}
