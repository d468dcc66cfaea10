/*
 * Drives the group picker and the four-slot group screen. Picks fill the slots in order. A
 * duplicate pick or a confirm with fewer than four picks is refused with a toast. Confirming opens
 * a WeaponGroupFragment where each slot keeps its own name, rounds, sound, wait, reload and fire
 * mode. The slot expectations follow from the four ids openGroup picks, in that order.
 */
package app.weapon.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dorvovio.weaponssounds.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class GroupTest extends AppTest {
    /**
     * Kept so pick can reach the open picker's list.
     */
    Dialog picker;

    Dialog openPicker() {
        activity.findViewById(R.id.grp_dialog).performClick();
        return picker = ShadowDialog.getLatestDialog();
    }

    void pick(int id) {
        ListView grid = picker.findViewById(R.id.drplist);
        // The row position comes from soundOrder, and the click goes to the row's grpimg image,
        // not to the row itself.
        grid.getAdapter().getView(Arrays.asList(activity.soundOrder).indexOf(id), null, grid).findViewById(R.id.grpimg).performClick();
    }

    /** Picks 6 (30 rounds, sba), 14 (2 rounds), 16 (wait 20) and 12 (infinite), and confirms. */
    View openGroup() {
        openPicker();
        for (int id : new int[]{6, 14, 16, 12}) {
            pick(id);
        }
        picker.findViewById(R.id.ys).performClick();
        // Gives the group screen's transaction time to commit before topFragment reads the back
        // stack.
        idle(100);
        return topFragment().view;
    }

    @Test
    public void fourPicksOpenGroupScreenWithTheirNames() {
        View view = openGroup();
        assertFalse(picker.isShowing());
        // The group screen sits on the same back stack as single weapon screens.
        assertTrue(topFragment() instanceof WeaponGroupFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.mor).getVisibility());
        // Names follow pick order: slot 1 is id 6, slot 4 is id 12.
        assertEquals("Assault Rifle", text(view, R.id.nm1));
        assertEquals("Double Barrel", text(view, R.id.nm2));
        assertEquals("Sniper Rifle", text(view, R.id.nm3));
        assertEquals("Minigun", text(view, R.id.nm4));
        assertEquals(R.drawable.w16, shownResource(view.findViewById(R.id.we3)));
        // The infinite slot shows the infinity sign instead of a count.
        assertEquals("\u221e", text(view, R.id.num4));
        // An infinite slot has no reload button.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.re4).getVisibility());
    }

    @Test
    public void pickerRefusesDuplicatesAndTooFewAndClearsSlots() {
        openPicker();
        pick(6);
        // The first pick fills slot 1 and shows its clear button.
        assertEquals(R.drawable.w6, shownResource(picker.findViewById(R.id.img1)));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.cls1).getVisibility());
        // Picking the same id again toasts ext_wep, and slot 2 keeps the anym placeholder.
        pick(6);
        assertEquals(activity.getString(R.string.ext_wep), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.anym, shownResource(picker.findViewById(R.id.img2)));

        // Confirming with one pick toasts chs_fur and leaves the picker open.
        picker.findViewById(R.id.ys).performClick();
        assertEquals(activity.getString(R.string.chs_fur), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());

        // Clearing slot 1 restores the placeholder and hides its clear button.
        picker.findViewById(R.id.cls1).performClick();
        assertEquals(R.drawable.anym, shownResource(picker.findViewById(R.id.img1)));
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.cls1).getVisibility());
        // The cleared slot is the first free slot again, so the next pick fills it.
        pick(6);
        assertEquals(R.drawable.w6, shownResource(picker.findViewById(R.id.img1)));

        // The no button closes the picker without opening a screen.
        picker.findViewById(R.id.no).performClick();
        assertFalse(picker.isShowing());
    }

    @Test
    public void slotsFireWithTheirOwnSoundsAmmoAndWait() {
        View view = openGroup();
        // One press on slot 1 takes 30 down to 29, leaves slot 2 at 2 and plays s6 through the
        // sound pool.
        press(view.findViewById(R.id.shot1));
        assertEquals("29", text(view, R.id.num1));
        assertEquals("2", text(view, R.id.num2));
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.s6));

        // Slot 2 has 2 rounds: 2 to 1 to 0, and the third press finds it empty.
        for (int i = 0; i < 3; i++) {
            press(view.findViewById(R.id.shot2));
        }
        assertEquals("0", text(view, R.id.num2));
        // The empty click goes through a MediaPlayer, not the sound pool, so it shows up in
        // played.
        assertEquals(raw(R.raw.empty), lastPlayed());

        View sniper = view.findViewById(R.id.shot3);
        press(sniper);
        // Slot 3 started with 5 rounds.
        assertEquals("4", text(view, R.id.num3));
        assertFalse(sniper.isEnabled());
        // The wait locks only the slot that fired; slot 1 stays usable.
        assertTrue(view.findViewById(R.id.shot1).isEnabled());
        // 1000 ms of wait plus a margin.
        idle(1100); // 50 steps of 20 ms
        assertTrue(sniper.isEnabled());

        // The infinite slot plays s12 and still shows the infinity sign after firing.
        press(view.findViewById(R.id.shot4));
        assertEquals("\u221e", text(view, R.id.num4));
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.s12));
    }

    @Test
    public void slotAutoBurstAndReload() {
        View view = openGroup();
        View shoot = view.findViewById(R.id.shot1);
        View mode = view.findViewById(R.id.shotStateBt1);
        // The first click on the mode button switches slot 1 to auto.
        mode.performClick(); // auto
        assertEquals(R.drawable.auto, shownResource(view.findViewById(R.id.shotStateBt1)));
        touch(shoot, MotionEvent.ACTION_DOWN);
        // Held 150 ms, auto fires at about 0, 60 and 120 ms: three rounds, so 30 becomes 27.
        idle(150); // a shot at the next frame, then one every 60 ms
        touch(shoot, MotionEvent.ACTION_UP);
        idle(500);
        assertEquals("27", text(view, R.id.num1));

        // The second click switches to burst; one press takes two rounds, so 27 becomes 25.
        mode.performClick(); // burst
        press(shoot);
        idle(500);
        assertEquals("25", text(view, R.id.num1));
        // Slot 2 has no fire modes, so its mode button is hidden.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.shotStateBt2).getVisibility());

        View reload = view.findViewById(R.id.re1);
        // Reload plays re6 and stays disabled until that 560 ms sound has ended.
        reload.performClick();
        assertEquals(raw(R.raw.re6), lastPlayed());
        assertFalse(reload.isEnabled());
        idle(600);
        // Past the sound's end the slot is full again: 25 becomes 30.
        assertEquals("30", text(view, R.id.num1));
        assertTrue(reload.isEnabled());
    }
}
