/*
 * Checks the single weapon screen built from each id's database row. The tests cover its stats,
 * round counting in single, auto and burst fire, the empty click, infinite weapons, the wait lock
 * after a shot and reload timing. They also check the mode cycle each weapon allows and the volume
 * bar. Expected numbers come from the rows of ids 6, 12, 14, 16 and 18.
 */
package app.weapon.ui;

import static android.content.Context.AUDIO_SERVICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvovio.weaponssounds.R;

import org.junit.Test;

public class WeaponScreenTest extends AppTest {
    @Test
    public void rowOpensWeaponScreenWithItsData() {
        View view = open(18).view;
        assertEquals(View.GONE, activity.findViewById(R.id.mor).getVisibility());
        // The description is taken from wepDec at the weapon's id, not at its list position.
        assertEquals(activity.getResources().getStringArray(R.array.wepDec)[18], text(view, R.id.dec));
        assertEquals(R.drawable.w18, shownResource(view.findViewById(R.id.showWep)));
        assertEquals("5", text(view, R.id.num_shot_txt));
        assertEquals("105", text(view, R.id.dmgVal));
        // The fire-rate value is shown with an "s" after it.
        assertEquals("1.85s", text(view, R.id.rtFirVal));
        // Speed 0 swaps the bar for "soon"
        assertEquals("0", text(view, R.id.spdVal));
        assertEquals("soon", ((TextView) ((LinearLayout) view.findViewById(R.id.prntSpdPrgrs)).getChildAt(1)).getText().toString());
        // Id 18 has single fire only, so its mode button is hidden.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.shotStateBt).getVisibility());

        // A weapon without a row opens with empty stats, single fire only
        new WeaponDatabaseHelper(activity).getWritableDatabase().delete("weap", "id = 6", null);
        View missing = open(6).view;
        assertEquals("0", text(missing, R.id.num_shot_txt));
        assertEquals(View.INVISIBLE, missing.findViewById(R.id.shotStateBt).getVisibility());
    }

    @Test
    public void fireModesCountRoundsAndEmptyClicks() {
        View view = open(6).view;
        View shoot = view.findViewById(R.id.shooting);
        // A single shot takes 30 to 29 and plays s6 through the sound pool.
        press(shoot);
        assertEquals("29", text(view, R.id.num_shot_txt));
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.s6));

        view.findViewById(R.id.shotStateBt).performClick(); // auto
        touch(shoot, MotionEvent.ACTION_DOWN);
        // Held 180 ms, auto fires at about 0, 70 and 140 ms: three rounds, so 29 becomes 26.
        idle(180); // a shot at the next frame, then one every 70 ms
        touch(shoot, MotionEvent.ACTION_UP);
        idle(500);
        assertEquals("26", text(view, R.id.num_shot_txt));

        view.findViewById(R.id.shotStateBt).performClick(); // burst
        // One burst press takes two rounds, so 26 becomes 24.
        press(shoot);
        idle(500);
        assertEquals("24", text(view, R.id.num_shot_txt));

        // Opened over id 6 without going back; the double barrel has 2 rounds.
        View doubleBarrel = open(14).view;
        for (int i = 0; i < 3; i++) {
            press(doubleBarrel.findViewById(R.id.shooting));
        }
        assertEquals("0", text(doubleBarrel, R.id.num_shot_txt));
        // The third press finds it empty and plays the empty click through a MediaPlayer.
        assertEquals(raw(R.raw.empty), lastPlayed());
    }

    @Test
    public void infiniteWeaponNeverCounts() {
        View view = open(12).view;
        assertEquals("\u221e", text(view, R.id.num_shot_txt));
        // An infinite weapon has no reload button.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.reloadBt).getVisibility());
        press(view.findViewById(R.id.shooting));
        assertEquals("\u221e", text(view, R.id.num_shot_txt));
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.s12));
    }

    @Test
    public void waitLocksShootButtonUntilBarRuns() {
        View shoot = open(16).view.findViewById(R.id.shooting);
        press(shoot);
        // After firing, id 16 locks its shoot button for its wait.
        assertFalse(shoot.isEnabled());
        idle(900);
        // Still locked at 920 ms.
        assertFalse(shoot.isEnabled());
        idle(300); // 50 steps of 20 ms
        // Unlocked by 1220 ms, just after the 1000 ms wait has run out.
        assertTrue(shoot.isEnabled());
    }

    @Test
    public void reloadRefillsWhenItsSoundEnds() {
        View view = open(6).view;
        press(view.findViewById(R.id.shooting));
        View reload = view.findViewById(R.id.reloadBt);
        reload.performClick();
        assertEquals(raw(R.raw.re6), lastPlayed());
        assertFalse(reload.isEnabled());
        // The count does not change while the reload sound is playing.
        assertEquals("29", text(view, R.id.num_shot_txt));
        idle(600);
        // The refill comes when the 560 ms sound ends.
        assertEquals("30", text(view, R.id.num_shot_txt));
        assertTrue(reload.isEnabled());
    }

    @Test
    public void modeButtonCyclesAsShotStateAllows() {
        // Each row is an id followed by the image after each click: 3 cycles auto and single, 7
        // burst and single, 6 all three.
        int[][] cycles = {{3, R.drawable.auto, R.drawable.single}, {7, R.drawable.burst, R.drawable.single},
                {6, R.drawable.auto, R.drawable.burst, R.drawable.single}};
        for (int[] cycle : cycles) {
            ImageView mode = open(cycle[0]).view.findViewById(R.id.shotStateBt);
            for (int i = 1; i < cycle.length; i++) {
                mode.performClick();
                assertEquals(cycle[i], shownResource(mode));
            }
        }
        // Id 10 allows no mode change, so its button is hidden.
        assertEquals(View.INVISIBLE, open(10).view.findViewById(R.id.shotStateBt).getVisibility());
    }

    @Test
    public void soundIconFadesVolumeBarWhichSetsMusicVolume() {
        View view = open(6).view;
        SeekBar seekBar = view.findViewById(R.id.seekBar);
        View icon = view.findViewById(R.id.sound_log);
        // The first tap shows the volume bar.
        icon.performClick();
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        icon.performClick();
        // The second tap fades the bar out; after 300 ms it is gone.
        idle(300);
        assertEquals(View.GONE, seekBar.getVisibility());
        // Setting progress, even from code, sets the music stream volume to the same value.
        seekBar.setProgress(3);
        assertEquals(3, ((AudioManager) activity.getSystemService(AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
