package n2;

/**
 * Stand-in for the Mobile Ads SDK's RewardedAdLoadCallback.
 */
public abstract class c_2 extends h2.b_2 {
}
