package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdLoadCallback.
 */
public abstract class AdLoadCallback<AdT> {
    public abstract void onAdLoaded(AdT ad);

    public abstract void onAdFailedToLoad(LoadAdError error);

    /**
     * Ends a load: ad on success, the error when the device has no connected network.
     */
    public void load(android.content.Context context, AdT ad) {
        // Answers at once; the SDK answers after its request.
        LoadAdError error = LoadAdError.forLoad(context);
        if (error == null) {
            onAdLoaded(ad);
        } else {
            onAdFailedToLoad(error);
        }
    }
}
