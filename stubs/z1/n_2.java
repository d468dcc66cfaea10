package z1;

/**
 * Stand-in for the Mobile Ads SDK's OnUserEarnedRewardListener, handed to a rewarded ad's show call.
 */
public interface n_2 {
}
