/*
 * Handles the result of a rewarded ad load for InterstitialManager, updates a status text and a
 * progress bar, and counts every attempt in AppPrefs.adLoadCount. A successful load stores the ad
 * and, for the first three attempts, posts a DelayedAdRunnable one second later; after that it
 * hides the loading views. It also shows the ad at once when showAdOnLoad is set. A failed load
 * clears the stored ad and shows a not-available message.
 */
package app.weapon.ui;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvovio.weaponssounds.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdStatusCallback extends RewardedAdLoadCallback {
    public final InterstitialManager owner;
    public final TextView statusText;
    public final ProgressBar progressBar;

    public AdStatusCallback(InterstitialManager manager, TextView text, ProgressBar bar) {
        owner = manager;
        statusText = text;
        progressBar = bar;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        owner.rewardedAd = ad;
        AppPrefs.instance.adLoadCount++;
        // Failures raise the count too. After two successes and one failure, the next success
        // brings it to 4 and hides the views instead of posting another runnable.
        if (AppPrefs.instance.adLoadCount < 4) {
            new Handler().postDelayed(new DelayedAdRunnable(this), 1000);
        } else {
            progressBar.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);

        }

        if (AppPrefs.instance.showAdOnLoad) {

            // AdProgressListener is given the same views, so the reward step can reach the status
            // text and the bar.
            owner.rewardedAd.show(owner.activity, new AdProgressListener(owner, statusText, progressBar));
        }
        // AdClosedCallback clears rewardedAd when its onAdDismissedFullScreenContent() fires.
        owner.rewardedAd.setFullScreenContentCallback(new AdClosedCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("TAG", error.getMessage());
        owner.rewardedAd = null;
        // Re-enables the status text and swaps in the not-available string, while the bar is
        // hidden.
        statusText.setEnabled(true);
        statusText.setText(owner.activity.getResources().getString(R.string.ad_no_avil));
        progressBar.setVisibility(View.GONE);
        AppPrefs.instance.adLoadCount++;
    }
}
