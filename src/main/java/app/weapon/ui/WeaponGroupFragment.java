/*
 * Builds a panel of four weapon slots from the weapon ids passed in the arguments. Each slot's
 * name, animation, ammo, cooldown and allowed fire modes come from the weapon database, and its
 * fire, mode and reload controls are wired up. Per-slot state lives in parallel arrays of length 4
 * indexed by slot. ReloadClickListener, ReloadCompletionListener and ReloadTickRunnable read and
 * write these arrays directly. A shot plays the slot's sound through MainActivity, starts its
 * animation and spends a round unless ammo is unlimited. It then locks the fire button for a
 * cooldown drawn on the slot's progress bar.
 */
package app.weapon.ui;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvovio.weaponssounds.MainActivity;
import com.dorvovio.weaponssounds.R;

public class WeaponGroupFragment extends Fragment {
    /**
     * Database id of the weapon in each slot, also used to build resource names such as "w" + id
     * and "re" + id.
     */
    public int[] weaponIds = new int[4];
    /**
     * One counter shared by all four slots. A burst press sets it to 2 and ReloadTickRunnable
     * lowers it once per shot.
     */
    public int burstRemaining;
    /**
     * Magazine size from the num_sht column. A value of 0 or below means rounds are never spent; a
     * value below 0 also shows an infinity sign and hides reloading.
     */
    public int[] maxShots = new int[4];
    public ImageButton[] fireButtons = new ImageButton[4];
    public ImageButton[] reloadButtons = new ImageButton[4];
    public ImageView[] weaponImages = new ImageView[4];
    /**
     * One handler per slot, so clearing callbacks on release stops only that slot's queued shots.
     */
    public Handler[] handlers
            = new Handler[]{
            new Handler(),
            new Handler(),
            new Handler(),
            new Handler()};

    public TextView[] shotCountTexts = new TextView[4];
    public ProgressBar[] reloadProgress = new ProgressBar[4];
    /**
     * Rounds left per slot, set to maxShots when the view is built and again when a reload sound
     * finishes.
     */
    public int[] currentShots = new int[4];
    /**
     * Cooldown from the wait column, used as the delay in milliseconds between the progress ticks
     * of startReloadTimer; 0 or less means no cooldown.
     */
    public int[] waitTimes = new int[4];

    /**
     * Fire modes allowed by the shot_state column: "s" means single only, "a" means auto only, and
     * "sb", "sa" and "sba" set which modes the mode button cycles through.
     */
    public String[] shotStates = new String[4];
    public Animation[] animations = new Animation[4];
    // Fire mode per weapon: 1 = auto, 2 = burst, 3 = single
    public int[] fireModes = new int[]{3, 3, 3, 3};

    public ImageButton[] modeButtons = new ImageButton[4];

    /**
     * One count per slot, so a timer started on another slot leaves this slot's count alone.
     */
    public int[] reloadTick = new int[4];


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        var fragmentLayout = inflater.inflate(R.layout.fr_grp, container, false);
        // The weapon ids arrive as an integer list under key "a". Exactly four entries are read,
        // so a shorter list makes get() throw.
        var weapons = mArguments.getIntegerArrayList("a");

        // Loads each slot's "s" + id raw sound into MainActivity's sound pool and stores the
        // returned id at the same index, which is later passed to playSound.
        for (int i = 0; i < 4; i++) {
            ((MainActivity) getActivity()).soundIds[i] = ((MainActivity) getActivity()).soundPool.load(getActivity(), getActivity().getResources().getIdentifier("s" + weapons.get(i), "raw", getActivity().getPackageName()), 1);
        }

        int[] weaponImageIds = new int[]{R.id.we1, R.id.we2, R.id.we3, R.id.we4};
        int[] fireButtonIds = new int[]{R.id.shot1, R.id.shot2, R.id.shot3, R.id.shot4};
        int[] nameViewIds = new int[]{R.id.nm1, R.id.nm2, R.id.nm3, R.id.nm4};
        int[] shotCountIds = new int[]{R.id.num1, R.id.num2, R.id.num3, R.id.num4};
        int[] reloadButtonIds = new int[]{R.id.re1, R.id.re2, R.id.re3, R.id.re4};
        int[] progressIds = new int[]{R.id.prg1, R.id.prg2, R.id.prg3, R.id.prg4};
        int[] modeButtonIds = new int[]{R.id.shotStateBt1, R.id.shotStateBt2, R.id.shotStateBt3, R.id.shotStateBt4};

        // One helper serves all four lookups and is closed after the loop.
        var db = new WeaponDatabaseHelper(getActivity());
        for (int i = 0; i < 4; i++) {
            weaponIds[i] = weapons.get(i);
            fireButtons[i] = fragmentLayout.findViewById(fireButtonIds[i]);
            weaponImages[i] = fragmentLayout.findViewById(weaponImageIds[i]);

            weaponImages[i].setImageResource(getActivity().getResources().getIdentifier("w" + weaponIds[i], "drawable", getActivity().getPackageName()));
            reloadButtons[i] = fragmentLayout.findViewById(reloadButtonIds[i]);
            reloadProgress[i] = fragmentLayout.findViewById(progressIds[i]);
            modeButtons[i] = fragmentLayout.findViewById(modeButtonIds[i]);
            var weaponCursor = db.queryWeapon(weapons.get(i));

            // Assumes a weap row exists for the id; with no row, reading the columns throws.
            weaponCursor.moveToFirst();

            var weaponName = weaponCursor.getString(weaponCursor.getColumnIndexOrThrow("name"));

            ((TextView) fragmentLayout.findViewById(nameViewIds[i])).setText(weaponName);

            // Picks the shot animation from mov_state: "jum", "top" and "back" each have their own
            // animation, and any other value uses the grenda one.
            animations[i] = AnimationUtils.loadAnimation(getActivity(), switch (weaponCursor.getString(weaponCursor.getColumnIndexOrThrow("mov_state"))) {
                case "jum" -> R.anim.enrg;
                case "top" -> R.anim.zom2;
                case "back" -> R.anim.zom_lin;
                default -> R.anim.grenda;
            });

            int numShots = weaponCursor.getInt(weaponCursor.getColumnIndexOrThrow("num_sht"));
            waitTimes[i] = weaponCursor.getInt(weaponCursor.getColumnIndexOrThrow("wait"));
            maxShots[i] = numShots;
            shotStates[i] = weaponCursor.getString(weaponCursor.getColumnIndexOrThrow("shot_state"));
            shotCountTexts[i] = fragmentLayout.findViewById(shotCountIds[i]);
            // A negative num_sht means unlimited ammo, so the counter shows an infinity sign and
            // the reload button is hidden.
            if (numShots < 0) {
                shotCountTexts[i].setText("\u221e");
                reloadButtons[i].setVisibility(View.INVISIBLE);
            } else {
                shotCountTexts[i].setText(numShots + "");
            }
            currentShots[i] = maxShots[i];
            weaponCursor.close();
        }
        db.close();
        for (int i = 0; i < 4; i++) {
            final var index = i;
            // Single-only weapons keep the default mode 3 and need no mode button.
            if (shotStates[index].equals("s")) {
                modeButtons[index].setVisibility(View.INVISIBLE);
            } else if (shotStates[index].equals("a")) {
                // Auto-only weapons switch to mode 1, because every slot starts in mode 3.
                fireModes[index] = 1;
                modeButtons[index].setVisibility(View.INVISIBLE);
            } else {

                // Cycles modes by shot_state. "sb" alternates single and burst, "sa" alternates
                // single and auto, and "sba" goes single, auto, burst, single. Any other
                // shot_state stays in single because no inner case matches.
                modeButtons[index].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (fireModes[index]) {
                            case 3 -> {
                                switch (shotStates[index]) {
                                    case "sb" -> {
                                        modeButtons[index].setImageResource(R.drawable.burst);
                                        fireModes[index] = 2;
                                    }
                                    case "sa", "sba" -> {
                                        modeButtons[index].setImageResource(R.drawable.auto);
                                        fireModes[index] = 1;
                                    }
                                }

                            }
                            case 1 -> {
                                switch (shotStates[index]) {
                                    case "sa" -> {
                                        modeButtons[index].setImageResource(R.drawable.single);
                                        fireModes[index] = 3;
                                    }
                                    case "sba", "sb" -> {
                                        modeButtons[index].setImageResource(R.drawable.burst);
                                        fireModes[index] = 2;
                                    }
                                }
                            }
                            // Burst always goes back to single, whatever the weapon allows.
                            case 2 -> {
                                modeButtons[index].setImageResource(R.drawable.single);
                                fireModes[index] = 3;
                            }
                        }
                    }
                });
            }
            fireButtons[index].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {

                            // Only weapons with a positive magazine size check and spend rounds.
                            // The others fire one shot per press in any mode.
                            if (maxShots[index] > 0) {
                                if (currentShots[index] > 0) {
                                    switch (fireModes[index]) {
                                        case 1 -> {
                                            // Auto posts an AmmoTicker on this slot's handler, and
                                            // releasing the button clears that handler's queue.
                                            handlers[index].post(new AmmoTicker(WeaponGroupFragment.this, index));

                                        }
                                        case 2 -> {
                                            // Burst sets the shared counter to 2, so
                                            // ReloadTickRunnable fires twice, 60 ms apart, and
                                            // then clears the handler.
                                            burstRemaining = 2;
                                            handlers[index].post(new ReloadTickRunnable(WeaponGroupFragment.this, index));
                                        }
                                        case 3 -> {
                                            fireWeapon(index);
                                        }
                                    }
                                } else {
                                    // With no rounds left, this plays the empty click instead,
                                    // with a completion listener built from this fragment.
                                    var mediaPlayer = MediaPlayer.create(getActivity(), R.raw.empty);
                                    mediaPlayer.start();
                                    mediaPlayer.setOnCompletionListener(new ReleaseOnCompletion(WeaponGroupFragment.this));
                                }
                            } else {
                                fireWeapon(index);
                            }
                            // The cooldown starts on every press, including an empty click. With a
                            // wait of 0, this call does nothing.
                            startReloadTimer(index, waitTimes[index]);

                            break;
                        }

                        case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL: {
                            // A burst is left to finish its two shots after release, while auto
                            // and single clear the slot's pending callbacks.
                            if (fireModes[index] != 2) {
                                handlers[index].removeCallbacksAndMessages(null);
                            }
                            break;
                        }
                    }

                    // Returning false leaves the event to the button's own touch handling.
                    return false;
                }
            });

            reloadButtons[i].setOnClickListener(new ReloadClickListener(this, i));
        }

        return fragmentLayout;
    }

    public void decrementShots(int index) {

        // An unlimitedAmmo value of 1 or more keeps the count fixed.
        if (AppPrefs.instance.unlimitedAmmo < 1) {
            // Callers only get here while rounds remain. ReloadTickRunnable sets any result below
            // 0 back to 0 before showing it.
            currentShots[index]--;
        }

    }

    public void startReloadTimer(int index, int waitTime) {

        // A wait of zero or less skips the lock entirely.
        if (waitTime > 0) {
            fireButtons[index].setEnabled(false);
            fireButtons[index].setAlpha(0.5f);

            // Resetting the tick restarts the bar for this slot from empty.
            reloadTick[index] = 0;
            var handler = new Handler();

            handler.post(new Runnable() {

                @Override
                public void run() {
                    reloadProgress[index].setProgress(reloadTick[index]);

                    // Ticks 0 to 50 each set the bar, the first at once and each next one waitTime
                    // ms later. With waitTime 20, the button unlocks after about 50 × 20 = 1000
                    // ms.
                    if (++reloadTick[index] < 51) {
                        handler.postDelayed(this, waitTime);
                    } else {
                        // When the bar completes, the button is enabled again at full opacity and
                        // the bar is emptied.
                        fireButtons[index].setEnabled(true);
                        reloadProgress[index].setProgress(0);
                        fireButtons[index].setAlpha(1f);

                    }
                }
            });
        }
    }


    /**
     * Fires one shot: it plays the sound through MainActivity, starts the slot's animation, and,
     * only for a positive magazine size, spends a round and refreshes the counter.
     */
    public void fireWeapon(int index) {


        ((MainActivity) getActivity()).playSound(index);
        weaponImages[index].startAnimation(animations[index]);

        if (maxShots[index] > 0) {
            decrementShots(index);
            shotCountTexts[index].setText(currentShots[index] + "");
        }
    }
}
