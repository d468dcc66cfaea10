/*
 * Base class for the Robolectric tests. Before each test it installs fresh AppPrefs, pauses
 * frames, installs a media provider that records every source and reports a 560 ms length, and
 * starts MainActivity. Its helpers tap list rows, read the top of the back stack, move the clock
 * in 5 ms steps, send touches and read views. Tests that wait for reloads idle past 560 ms because
 * of that length.
 */
package app.weapon.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvovio.weaponssounds.MainActivity;
import com.dorvovio.weaponssounds.R;

import org.junit.Before;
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

/** Starts MainActivity as the launcher does, with what the tests need to follow sounds and time. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    MainActivity activity;
    /** Every MediaPlayer's source, in order of creation. */
    List<DataSource> played = new ArrayList<>();

    @Before
    public void start() {
        // The static instance would otherwise carry rewards and ammo from one test into the next.
        AppPrefs.instance = new AppPrefs();
        // Frames run only when the clock is moved, so animations do not move it on their own
        ShadowChoreographer.setPaused(true);
        // Every MediaPlayer source passes through here, so lastPlayed sees the empty and reload
        // sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // 560 ms duration and no preparation delay, so a reload sound ends 560 ms after it
            // starts.
            return new ShadowMediaPlayer.MediaInfo(560, 0);
        });
        // Runs create, start and resume, so the list, the ad manager and its first loads exist
        // when the test starts.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /** Taps the list row of weapon id, as a user would. */
    WeaponFragment open(int id) {
        ListView list = activity.findViewById(R.id.list);
        // Rows follow soundOrder, so the id's index there is its position in the list.
        int position = Arrays.asList(activity.soundOrder).indexOf(id);
        // getView builds a row with its click listener attached, so clicking it runs the real open
        // path.
        list.getAdapter().getView(position, null, list).performClick();
        // The transaction commits asynchronously, so the clock must run before the fragment is on
        // the back stack.
        idle(100);
        return (WeaponFragment) topFragment();
    }

    Fragment topFragment() {
        ArrayList<androidx.fragment.app.BackStackRecord> backStack = activity.fragmentManager().backStack;
        // Throws if no screen is open, since the stack is then empty.
        return backStack.get(backStack.size() - 1).fragment;
    }

    /** Lets the clock run in small steps, so that each frame lifts the layout's barrier in time. */
    static void idle(long millis) {
        // Rounds up to whole steps: idle(7) runs two steps, or 10 ms.
        for (long step = 0; step < millis; step += 5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
    }

    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, at position (1, 1) with no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    /** A press long enough for the shot to run. */
    static void press(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        // The 20 ms hold lets frames run between down and up, so the shot fires before the
        // release.
        idle(20);
        touch(view, MotionEvent.ACTION_UP);
    }

    /** What MediaPlayer.create(context, id) plays. */
    static DataSource raw(int id) {
        // The same resource URI that MediaPlayer.create builds for the app's raw resources.
        return DataSource.toDataSource("android.resource://com.dorvovio.weaponssounds/" + id);
    }

    DataSource lastPlayed() {
        // Throws if nothing has been played yet.
        return played.get(played.size() - 1);
    }

    static int shownResource(ImageView view) {
        // The resource id the view's drawable was created from, so images can be compared with
        // R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
