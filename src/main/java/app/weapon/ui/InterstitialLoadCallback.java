package app.weapon.ui;

import android.util.Log;

public class InterstitialLoadCallback extends h2.b_2 {
    public final InterstitialManager owner;

    public InterstitialLoadCallback(InterstitialManager manager) {
        owner = manager;

    }

    @Override
    public void b(Object ad) {
        owner.interstitialAd = (h2.a_2) ad;
        Log.d("tt", "oAd Loaded");

        // Attached on each load, so every shown ad can trigger the next load.
        owner.interstitialAd.b(new InterstitialShowCallback(this));
    }

    @Override
    public void a(z1.k_2 error) {
        Log.i("TAG", error.b);
        // Null means no interstitial is ready.
        owner.interstitialAd = null;
    }
}
