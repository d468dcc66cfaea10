/*
 * When a banner loads, this ad listener grows the manager's adContainer to fit the adView. The
 * failure event does nothing.
 */
package app.weapon.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class BannerLayoutCallback extends AdListener {
    public final InterstitialManager owner;

    public BannerLayoutCallback(InterstitialManager manager) {
        owner = manager;
    }

    // Resizes the container to the loaded banner's height
    @Override
    public void onAdLoaded() {
        // Posted to the banner view so its height is read after layout has run, not inside the
        // load callback.
        owner.adView.post(new Runnable() {
            @Override
            public void run() {
                var layoutParams = owner.adContainer.getLayoutParams();
                // Adds 20 pixels of room, so a 150 px banner gives a 170 px container.
                layoutParams.height = owner.adView.getHeight() + 20;
                owner.adContainer.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void b() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {

    }

    @Override
    public void g() {

    }

    @Override
    public void s() {

    }
}
