/*
 * Starts a rewarded load after locking the button, showing the progress bar and asking for the ad
 * to be shown once loaded. AdStatusCallback gets the same text and bar, so it can undo these steps
 * or hand them to DelayedAdRunnable.
 */
package app.weapon.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvovio.weaponssounds.MainActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Reward button of the More dialog: loads a rewarded ad that is shown as soon as it has loaded.
 */
public class RewardClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextView statusText;
    public final ProgressBar progressBar;

    public RewardClickListener(MainActivity activity, TextView text, ProgressBar bar) {
        this.activity = activity;
        statusText = text;
        progressBar = bar;
    }

    @Override
    public void onClick(View view) {
        // AdStatusCallback enables the button again when the load fails.
        statusText.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        // Set before the load starts, so the callback already sees the flag when the result
        // arrives.
        AppPrefs.instance.showAdOnLoad = true;
        // The manager is passed so that the callback can keep the loaded ad in its rewardedAd
        // field.
        RewardedAd.load(activity, new AdStatusCallback(activity.interstitialManager, statusText, progressBar));
    }
}
