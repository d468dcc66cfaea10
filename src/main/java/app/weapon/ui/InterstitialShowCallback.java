package app.weapon.ui;

import android.util.Log;

public class InterstitialShowCallback extends z1.j_2 {
    public final InterstitialLoadCallback owner;

    public InterstitialShowCallback(InterstitialLoadCallback interstitialLoadCallback) {
        owner = interstitialLoadCallback;

    }

    @Override
    public void c() {
        // Preloads the next interstitial until interstitialCount reaches 40; after that the
        // reference is cleared.
        if (owner.owner.interstitialCount < 40) {

            InterstitialManager.loadInterstitial(owner.owner);
        } else {
            owner.owner.interstitialAd = null;
        }
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(z1.a_2 error) {
        Log.d("TAG", "The ad failed to show.");
    }
}
