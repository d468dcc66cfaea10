/*
 * Puts a banner into the given container and starts loading the first interstitial as soon as it
 * is constructed. The loaded interstitial and rewarded ads, the loading dialog and the back count
 * live in fields that the load callbacks and the activity update. loadInterstitial counts every
 * load it starts, so interstitialCount is 1 after construction and 2 once the first shown ad has
 * been replaced.
 */
package app.weapon.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import com.dorvovio.weaponssounds.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.List;

/**
 * Banner, interstitial and rewarded ads of the activity.
 */
public class InterstitialManager {
    public final MainActivity activity;
    public final Context context;
    public final LinearLayout adContainer;
    public final AdView adView;
    /**
     * The back counts at which an interstitial is shown.
     */
    public final List<Integer> adSteps = List.of(2, 5, 9, 14, 20, 27, 35);
    public int backCount;
    public int interstitialCount;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public Dialog loadingDialog;

    public InterstitialManager(MainActivity activity, LinearLayout adContainer) {
        this.activity = activity;
        this.context = activity;
        this.adContainer = adContainer;
        adView = new AdView(activity);
        adContainer.addView(adView);
        // The listener is set before loadAd so that its callback is in place when the load
        // finishes.
        adView.setAdListener(new BannerLayoutCallback(this));
        adView.loadAd();
        loadInterstitial(this);
    }

    public static void loadInterstitial(InterstitialManager manager) {
        manager.interstitialCount++;
        InterstitialAd.load(manager.context, new InterstitialLoadCallback(manager));
    }
}
