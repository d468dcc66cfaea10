package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's banner AdListener: onAdLoaded, onAdFailedToLoad, and b, g and s
 * for the banner's other events.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void b() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void g() {
    }

    public void s() {
    }
}
