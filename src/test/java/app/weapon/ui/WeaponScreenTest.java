package app.weapon.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.content.Context.AUDIO_SERVICE;

import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvovio.weaponssounds.MainActivity;
import com.dorvovio.weaponssounds.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeaponScreenTest {
    MainActivity activity;
    List<DataSource> played = new ArrayList<>();

    @Before
    public void start() {
        AppPrefs.instance = new AppPrefs();
        // Frames run only when the clock is moved, so animations do not move it on their own
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(560, 0);
        });
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /** Taps the list row of weapon id, as a user would. */
    static WeaponFragment open(MainActivity activity, int id) {
        ListView list = activity.findViewById(R.id.list);
        int position = Arrays.asList(activity.soundOrder).indexOf(id);
        list.getAdapter().getView(position, null, list).performClick();
        idle(100);
        ArrayList<androidx.fragment.app.a_2> backStack = activity.fragmentManager().backStack;
        return (WeaponFragment) backStack.get(backStack.size() - 1).fragment;
    }

    /** Lets the clock run in small steps, so that each frame lifts the layout's barrier in time. */
    static void idle(long millis) {
        for (long step = 0; step < millis; step += 5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
    }

    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    /** What MediaPlayer.create(context, id) plays. */
    static DataSource raw(int id) {
        return DataSource.toDataSource("android.resource://com.dorvovio.weaponssounds/" + id);
    }

    static int shownResource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void rowOpensWeaponScreenWithItsData() {
        WeaponFragment fragment = open(activity, 18);
        View view = fragment.view;
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mor).getVisibility());
        assertEquals(activity.getResources().getStringArray(R.array.wepDec)[18], text(view, R.id.dec));
        assertEquals(R.drawable.w18, shownResource(view.findViewById(R.id.showWep)));
        assertEquals("5", text(view, R.id.num_shot_txt));
        assertEquals("105", text(view, R.id.dmgVal));
        assertEquals("1.85s", text(view, R.id.rtFirVal));
        // Speed 0 swaps the bar for "soon"
        assertEquals("0", text(view, R.id.spdVal));
        assertEquals("soon", ((TextView) ((LinearLayout) view.findViewById(R.id.prntSpdPrgrs)).getChildAt(1)).getText().toString());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.shotStateBt).getVisibility());
    }

    @Test
    public void fireModesCountRoundsAndEmptyClicks() {
        View view = open(activity, 6).view;
        View shoot = view.findViewById(R.id.shooting);
        touch(shoot, MotionEvent.ACTION_DOWN);
        idle(20);
        touch(shoot, MotionEvent.ACTION_UP);
        assertEquals("29", text(view, R.id.num_shot_txt));
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.s6));

        view.findViewById(R.id.shotStateBt).performClick(); // auto
        touch(shoot, MotionEvent.ACTION_DOWN);
        idle(180); // a shot at the next frame, then one every 70 ms
        touch(shoot, MotionEvent.ACTION_UP);
        idle(500);
        assertEquals("26", text(view, R.id.num_shot_txt));

        view.findViewById(R.id.shotStateBt).performClick(); // burst
        touch(shoot, MotionEvent.ACTION_DOWN);
        idle(20);
        touch(shoot, MotionEvent.ACTION_UP);
        idle(500);
        assertEquals("24", text(view, R.id.num_shot_txt));

        View doubleBarrel = open(activity, 14).view;
        View shootTwice = doubleBarrel.findViewById(R.id.shooting);
        for (int i = 0; i < 3; i++) {
            touch(shootTwice, MotionEvent.ACTION_DOWN);
            idle(20);
        }
        assertEquals("0", text(doubleBarrel, R.id.num_shot_txt));
        assertEquals(raw(R.raw.empty), played.get(played.size() - 1));
    }

    @Test
    public void infiniteWeaponNeverCounts() {
        View view = open(activity, 12).view;
        assertEquals("\u221e", text(view, R.id.num_shot_txt));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.reloadBt).getVisibility());
        touch(view.findViewById(R.id.shooting), MotionEvent.ACTION_DOWN);
        idle(100);
        assertEquals("\u221e", text(view, R.id.num_shot_txt));
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.s12));
    }

    @Test
    public void waitLocksShootButtonUntilBarRuns() {
        View shoot = open(activity, 16).view.findViewById(R.id.shooting);
        touch(shoot, MotionEvent.ACTION_DOWN);
        touch(shoot, MotionEvent.ACTION_UP);
        assertFalse(shoot.isEnabled());
        idle(900);
        assertFalse(shoot.isEnabled());
        idle(300); // 50 steps of 20 ms
        assertTrue(shoot.isEnabled());
    }

    @Test
    public void reloadRefillsWhenItsSoundEnds() {
        View view = open(activity, 6).view;
        touch(view.findViewById(R.id.shooting), MotionEvent.ACTION_DOWN);
        idle(20);
        View reload = view.findViewById(R.id.reloadBt);
        reload.performClick();
        assertEquals(raw(R.raw.re6), played.get(played.size() - 1));
        assertFalse(reload.isEnabled());
        assertEquals("29", text(view, R.id.num_shot_txt));
        idle(600);
        assertEquals("30", text(view, R.id.num_shot_txt));
        assertTrue(reload.isEnabled());
    }

    @Test
    public void modeButtonCyclesAsShotStateAllows() {
        int[][] cycles = {{3, R.drawable.auto, R.drawable.single}, {7, R.drawable.burst, R.drawable.single},
                {6, R.drawable.auto, R.drawable.burst, R.drawable.single}};
        for (int[] cycle : cycles) {
            ImageView mode = open(activity, cycle[0]).view.findViewById(R.id.shotStateBt);
            for (int i = 1; i < cycle.length; i++) {
                mode.performClick();
                assertEquals(cycle[i], shownResource(mode));
            }
        }
        assertEquals(View.INVISIBLE, open(activity, 10).view.findViewById(R.id.shotStateBt).getVisibility());
    }

    @Test
    public void soundIconFadesVolumeBarWhichSetsMusicVolume() {
        View view = open(activity, 6).view;
        SeekBar seekBar = view.findViewById(R.id.seekBar);
        View icon = view.findViewById(R.id.sound_log);
        icon.performClick();
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        icon.performClick();
        idle(300);
        assertEquals(View.GONE, seekBar.getVisibility());
        seekBar.setProgress(3);
        assertEquals(3, ((AudioManager) activity.getSystemService(AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
