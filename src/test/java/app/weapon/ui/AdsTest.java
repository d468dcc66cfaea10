/*
 * Checks the ad flow: a loaded banner sizes its container, and reaching an ad step shows a loading
 * dialog, then the interstitial, while the next interstitial loads. A step reached with no loaded
 * ad is passed over without any dialog. Each back press from a weapon screen counts once, which is
 * how the helper reaches step 2.
 */
package app.weapon.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dorvovio.weaponssounds.MainActivity;
import com.dorvovio.weaponssounds.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends AppTest {
    /** Opens and leaves a weapon screen until back has been counted to the first ad step, 2. */
    void backToFirstAdStep() {
        // Guards the helper's fixed loop of two: if 2 stops being a step, these tests would no
        // longer reach an ad.
        assertTrue(activity.interstitialManager.adSteps.contains(2));
        for (int i = 0; i < 2; i++) {
            open(6);
            activity.onBackPressed();
        }
    }

    @Test
    public void loadedBannerSizesItsContainer() {
        idle(100);
        InterstitialManager manager = activity.interstitialManager;
        assertTrue(manager.adView.getHeight() > 0);
        // The container ends up 20 higher than the banner itself.
        assertEquals(manager.adView.getHeight() + 20, manager.adContainer.getLayoutParams().height);
    }

    @Test
    public void interstitialShowsAtAdStepAndNextOneLoads() {
        InterstitialManager manager = activity.interstitialManager;
        InterstitialAd first = manager.interstitialAd;
        backToFirstAdStep();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // An animation on the loading image shows the dialog is actively waiting, not just shown.
        assertTrue(loading.findViewById(R.id.imageView2).getAnimation() != null);
        // Moves the clock far enough for the dialog to close and the interstitial to be shown.
        idle(1100);
        assertFalse(loading.isShowing());
        assertEquals(2, manager.interstitialCount);
        // A different object means loadInterstitial ran again after the first ad was used.
        assertNotSame(first, manager.interstitialAd);
        // The screen is still popped by back even though an ad was shown.
        assertEquals(0, activity.fragmentManager().backStack.size());
    }

    @Test
    public void adStepWithoutLoadedAdPasses() {
        // With no active network the ad loads fail.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The activity is set up again so that its manager's constructor loads run without a
        // network.
        activity = Robolectric.setupActivity(MainActivity.class);
        assertNull(activity.interstitialManager.interstitialAd);
        backToFirstAdStep();
        assertNull(ShadowDialog.getLatestDialog());
        // Both back presses are counted even though no ad could be shown.
        assertEquals(2, activity.interstitialManager.backCount);
        assertEquals(0, activity.fragmentManager().backStack.size());
    }
}
