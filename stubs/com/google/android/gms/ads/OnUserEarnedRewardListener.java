package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's OnUserEarnedRewardListener, handed to a rewarded ad's show call.
 */
public interface OnUserEarnedRewardListener {
}
