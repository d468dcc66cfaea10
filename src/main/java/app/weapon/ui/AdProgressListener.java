/*
 * Carries the InterstitialManager, status text and progress bar that AdStatusCallback passes to
 * RewardedAd.show() as the listener for the user earning the reward.
 */
package app.weapon.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class AdProgressListener implements OnUserEarnedRewardListener {
    public final InterstitialManager owner;
    public final TextView statusText;
    public final ProgressBar progressBar;

    public AdProgressListener(InterstitialManager manager, TextView text, ProgressBar bar) {
        owner = manager;
        statusText = text;
        progressBar = bar;
    }
}
