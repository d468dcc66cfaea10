package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for the Mobile Ads SDK's RewardedAd.
 */
public class RewardedAd extends FullScreenAd {
    public static void load(Context context, RewardedAdLoadCallback loadCallback) {
        loadCallback.load(context, new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // Ignored here; the SDK calls it on reward.
        show();
    }
}
