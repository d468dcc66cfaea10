/*
 * Closes the manager's loading dialog, then shows its interstitial over the manager's activity.
 * interstitialAd must already be loaded when this runs.
 */
package app.weapon.ui;

public class ShowAdRunnable implements Runnable {
    public final InterstitialManager owner;

    public ShowAdRunnable(InterstitialManager manager) {
        owner = manager;
    }

    @Override
    public void run() {
        owner.loadingDialog.dismiss();
        owner.interstitialAd.show(owner.activity);
    }
}
