package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the Mobile Ads SDK's LoadAdError. forLoad(...) stands for the SDK's request: a load
 * fails exactly when the device has no connected network.
 */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    /**
     * The error that a load made now would end with, or null when it would succeed.
     */
    public static LoadAdError forLoad(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only connectivity decides here; real loads also fail when no ad returns.
        return network != null && network.isConnected() ? null : new LoadAdError("No network connection.");
    }
}
