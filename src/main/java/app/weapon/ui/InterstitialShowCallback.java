/*
 * Reacts to interstitial display events. As soon as an ad is shown, it either starts loading the
 * next one or drops the stored ad once interstitialCount reaches 40. Dismissal and show failure
 * are only logged.
 */
package app.weapon.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialShowCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public InterstitialShowCallback(InterstitialLoadCallback interstitialLoadCallback) {
        owner = interstitialLoadCallback;

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // A count of 0 to 39 starts the next load. At 40 or more, interstitialAd becomes null and
        // no new load is started here.
        if (owner.owner.interstitialCount < 40) {

            InterstitialManager.loadInterstitial(owner.owner);
        } else {
            owner.owner.interstitialAd = null;
        }
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.d("TAG", "The ad failed to show.");
    }
}
