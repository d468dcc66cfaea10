/*
 * Hides the reward progress views of the AdStatusCallback it was built with. Then, only while
 * rewardReady is set, it switches on unlimited ammo and counts one more reward today and overall.
 */
package app.weapon.ui;

import android.view.View;

/**
 * Runs one second after a rewarded ad has loaded: hides the progress views and grants the reward,
 * unlimited ammo, once while it is ready.
 */
public class DelayedAdRunnable implements Runnable {
    public final AdStatusCallback owner;

    public DelayedAdRunnable(AdStatusCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.progressBar.setVisibility(View.GONE);
        owner.statusText.setVisibility(View.GONE);
        AppPrefs prefs = AppPrefs.instance;
        if (prefs.rewardReady) {
            // Clearing the flag before granting means a second run of this runnable changes no
            // counter.
            prefs.rewardReady = false;
            prefs.unlimitedAmmo = 1;
            prefs.rewardsToday++;
            prefs.rewardsTotal++;
        }
    }
}
