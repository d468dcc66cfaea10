/*
 * Clears the rewarded ad stored on the InterstitialManager when the user dismisses it. It reaches
 * the manager through the AdStatusCallback that attached it. The showed and failed-to-show events
 * do nothing.
 */
package app.weapon.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdClosedCallback extends FullScreenContentCallback {
    public final AdStatusCallback owner;

    public AdClosedCallback(AdStatusCallback callback) {
        owner = callback;

    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.owner.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {

    }
}
