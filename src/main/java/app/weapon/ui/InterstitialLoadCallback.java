/*
 * Handles the result of an interstitial load. On success it stores the ad on the
 * InterstitialManager and attaches an InterstitialShowCallback. On failure it logs the message and
 * sets the stored ad to null.
 */
package app.weapon.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialManager owner;

    public InterstitialLoadCallback(InterstitialManager manager) {
        owner = manager;

    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        owner.interstitialAd = ad;
        Log.d("tt", "oAd Loaded");

        // The show callback is given this load callback, so it can reach the manager through
        // owner.owner.
        owner.interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.i("TAG", error.getMessage());
        owner.interstitialAd = null;
    }
}
