package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for what the Mobile Ads SDK's interstitial and rewarded ads share: showing reports to the
 * callback set by then, on the main thread, that the ad was shown and then dismissed.
 */
public class FullScreenAd {
    public FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show() {
        // Displays nothing, unlike the SDK; it only reports shown, then dismissed.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
