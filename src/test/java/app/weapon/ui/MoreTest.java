/*
 * Checks the More dialog: its three page buttons each send an ACTION_VIEW intent, hide closes it,
 * and the reward button is gone once rewards have been taken. A rewarded load that succeeds grants
 * unlimited ammo, while a failed one re-enables the button with a no-ad message and leaves ammo
 * unchanged.
 */
package app.weapon.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.dorvovio.weaponssounds.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MoreTest extends AppTest {
    Dialog openMore() {
        activity.findViewById(R.id.mor_bt).performClick();
        return ShadowDialog.getLatestDialog();
    }

    String openedPage(Dialog more, int button) {
        more.findViewById(button).performClick();
        // Reads the intent the click just started; the assertion below requires every page button
        // to send a view intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void moreDialogOpensPagesAndHides() {
        Dialog more = openMore();
        assertEquals(View.VISIBLE, more.findViewById(R.id.rwrdBt).getVisibility());
        // The store address ends with the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.dorvovio.weaponssounds", openedPage(more, R.id.morRateBt));
        assertEquals(activity.getString(R.string.facebook_url), openedPage(more, R.id.moreFbBt));
        assertEquals(activity.getString(R.string.real_weapons_url), openedPage(more, R.id.real_weap));
        more.findViewById(R.id.hideBt).performClick();
        assertFalse(more.isShowing());
        // Set directly, without watching an ad; the next dialog reads it when it is built.
        AppPrefs.instance.rewardsTotal = 4;
        // With rewardsTotal at 4 the reward button is not offered.
        assertEquals(View.GONE, openMore().findViewById(R.id.rwrdBt).getVisibility());
    }

    @Test
    public void watchedRewardGivesUnlimitedAmmo() {
        Dialog more = openMore();
        more.findViewById(R.id.rwrdBt).performClick();
        // While the ad loads, the progress bar shows and the button is locked against a second
        // load.
        assertEquals(View.VISIBLE, more.findViewById(R.id.rwrdprgrs).getVisibility());
        assertFalse(more.findViewById(R.id.rwrdBt).isEnabled());
        // Runs past the one-second delay of DelayedAdRunnable, so the reward has been granted when
        // the assertions run.
        idle(1100);
        // The ad was shown and closed, so the manager no longer holds it.
        assertNull(activity.interstitialManager.rewardedAd); // shown and closed
        assertEquals(View.GONE, more.findViewById(R.id.rwrdprgrs).getVisibility());
        assertEquals(1, AppPrefs.instance.rewardsToday);
        more.findViewById(R.id.hideBt).performClick();
        // After one reward today the reopened dialog no longer offers the button.
        assertEquals(View.GONE, openMore().findViewById(R.id.rwrdBt).getVisibility());

        View weapon = open(6).view;
        press(weapon.findViewById(R.id.shooting));
        // With unlimited ammo on, a shot leaves the count at 30.
        assertEquals("30", text(weapon, R.id.num_shot_txt));
    }

    @Test
    public void failedLoadSaysNoAdAvailable() {
        // Unlike AdsTest, the activity is not set up again, so only the rewarded load started by
        // the click sees no network.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Dialog more = openMore();
        TextView reward = more.findViewById(R.id.rwrdBt);
        reward.performClick();
        idle(1100);
        assertEquals(activity.getString(R.string.ad_no_avil), reward.getText().toString());
        // The failed load unlocks the button so it can be tried again.
        assertTrue(reward.isEnabled());
        assertEquals(View.GONE, more.findViewById(R.id.rwrdprgrs).getVisibility());
        // No reward flag was set, so DelayedAdRunnable never turned ammo on.
        assertEquals(0, AppPrefs.instance.unlimitedAmmo);
    }
}
