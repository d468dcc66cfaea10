package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;

/**
 * Stand-in for the Mobile Ads SDK's InterstitialAd.
 */
public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, InterstitialAdLoadCallback loadCallback) {
        // Always hands back a new ad at once, whereas the SDK loads asynchronously and may fail.
        loadCallback.load(context, new InterstitialAd());
    }

    public void show(Activity activity) {
        show();
    }
}
