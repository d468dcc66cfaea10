/*
 * Shows one weapon chosen by the id in its arguments and simulates firing it. onCreateView reads
 * the weapon's stats through WeaponDatabaseHelper, picks the fire animation and fire modes, loads
 * the shot sound into the activity's SoundPool and wires the shoot, reload, fire-mode and volume
 * controls. Firing runs on three Handlers: touchHandler repeats auto fire while the button is
 * held, burstHandler drives BurstFire, and flashHandler clears the muzzle flash. loadedAmmo is
 * shared by the touch loop, BurstFire, consumeRound and the reload callback, while startReload
 * locks the shoot button as its progress bar fills.
 */
package app.weapon.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.dorvovio.weaponssounds.MainActivity;
import com.dorvovio.weaponssounds.R;

public class WeaponFragment extends androidx.fragment.app.Fragment {

    /**
     * Rounds left in the magazine, counted down by consumeRound and refilled to totalAmmo when the
     * reload sound completes.
     */
    public int loadedAmmo;
    public TextView ammoText;
    public MediaPlayer mediaPlayer;
    public ImageButton shootButton;
    /**
     * Fire modes the weapon offers: "s" single only, "a" auto only, and "sa", "sb" or "sba" for a
     * selectable set.
     */
    public String shotState;
    /**
     * Per-press cooldown step in milliseconds for startReload; 0 or below means no cooldown.
     */
    public int waitTime;
    /**
     * Magazine size from the database; a negative value shows the infinity sign and hides reload.
     */
    public int totalAmmo;
    public int damage;
    public int speed;
    public int range;
    public int hitImpact;
    public float fireRate;
    public Animation fireAnimation;
    public ImageView weaponImage;
    /**
     * Shots still to fire in the current burst, counted down by BurstFire.
     */
    public int burstRemaining;
    public View view;
    public ProgressBar reloadBar;
    /**
     * Step counter of the reload bar, 0 to 50, shared by every running startReload loop.
     */
    public int reloadProgress = 0;
    /**
     * Current fire mode: 3 single, 1 auto, 2 burst; starts at single.
     */
    public int fireMode = 3;

    public ImageButton shotStateBt;
    public ImageButton reloadBt;
    public final Handler touchHandler = new Handler();
    public final Handler burstHandler = new Handler();
    public final Handler flashHandler = new Handler();

    public void consumeRound() {
        // Rounds are only used up while unlimited ammo is off
        if (AppPrefs.instance.unlimitedAmmo < 1) {
            loadedAmmo--;
        }
    }

    /**
     * Shows the muzzle-flash background for 10 ms; removing pending callbacks first means rapid
     * shots leave only the newest reset queued.
     */
    public void flashMuzzle() {
        flashHandler.removeCallbacksAndMessages(null);
        weaponImage.setBackgroundResource(R.drawable.shot_bg_mid);
        flashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                weaponImage.setBackgroundColor(Color.TRANSPARENT);
            }
        }, 10L);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

         view =  inflater.inflate(R.layout.fr_show, container, false);
         // The id indexes the description array and builds the resource names w<id>, re<id> and
         // s<id> used below, so each must exist for it.
         int id = mArguments.getInt("id");
        shotStateBt = (ImageButton) view.findViewById(R.id.shotStateBt);
        reloadBt = (ImageButton) view.findViewById(R.id.reloadBt);
        TextView dec = (TextView) view.findViewById(R.id.dec);
        weaponImage = (ImageView) view.findViewById(R.id.showWep);
        reloadBar = (ProgressBar) view.findViewById(R.id.progressBar);
        shootButton = (ImageButton) view.findViewById(R.id.shooting);
         ammoText = (TextView) view.findViewById(R.id.num_shot_txt);
         String mov;


        WeaponDatabaseHelper weaponDataBaseHelper = new WeaponDatabaseHelper(getActivity());
        Cursor cursor = weaponDataBaseHelper.queryWeapon(id);
        // With no row, every numeric stat keeps its default of 0, the fire animation falls back
        // to "top" and the weapon fires single only.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            cursor.getString(cursor.getColumnIndexOrThrow("name"));
            shotState = cursor.getString(cursor.getColumnIndexOrThrow("shot_state"));
            waitTime = cursor.getInt(cursor.getColumnIndexOrThrow("wait"));
            totalAmmo = cursor.getInt(cursor.getColumnIndexOrThrow("num_sht"));
            mov = cursor.getString(cursor.getColumnIndexOrThrow("mov_state"));
            damage = cursor.getInt(cursor.getColumnIndexOrThrow("dmg"));
            speed = cursor.getInt(cursor.getColumnIndexOrThrow("sped"));
            range = cursor.getInt(cursor.getColumnIndexOrThrow("rng"));
            hitImpact = cursor.getInt(cursor.getColumnIndexOrThrow("hit_impct"));
            fireRate = cursor.getFloat(cursor.getColumnIndexOrThrow("fit_rate"));

        } else {
            mov = "top";
            shotState = "s";
        }
        // Cursor and helper are closed once the stats are copied into fields.
        if (cursor != null) cursor.close();
        weaponDataBaseHelper.close();


        String[] descriptions = getActivity().getResources().getStringArray(R.array.wepDec);

        // id must be below the length of the wepDec array or this throws.
        dec.setText(descriptions[id]);

        // Any other mov_state leaves fireAnimation unset.
        switch (mov) {
            case "top":
                fireAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.zom2);
                break;
            case "run":
                fireAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.grenda);
                break;
            case "back":
                fireAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.zom_lin);
                break;
            case "jum":
                fireAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.enrg);
                break;
        }

        // Set the initial state
        loadedAmmo = totalAmmo;
        // A negative magazine size marks a weapon with unlimited rounds, which never needs
        // reloading.
        if (totalAmmo < 0) {
            ammoText.setText("∞");
            reloadBt.setVisibility(View.INVISIBLE);
        } else ammoText.setText("" + totalAmmo);


        @SuppressLint("DiscouragedApi")
        int resId = getActivity().getResources()
                .getIdentifier("w" + id , "drawable", getActivity().getPackageName());
        weaponImage
                .setImageResource(resId);

        // Fixed-mode weapons hide the mode selector; "s" keeps the default single mode.
        if (shotState.equals("s")){
            shotStateBt.setVisibility(View.INVISIBLE);

        } else if (shotState.equals("a")) {
            fireMode = 1;
            shotStateBt.setVisibility(View.INVISIBLE);

        } else {
            // Cycle through the fire modes the weapon supports (3 = single, 1 = auto, 2 = burst)
            shotStateBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap moves to the weapon's next mode: "sba" cycles single, auto, burst,
                    // single; "sa" alternates single and auto; "sb" alternates single and burst.
                    // Any other string stays at single.
                    switch (fireMode) {
                        case 3:
                            switch (shotState) {
                                case "sba":
                                case "sa":
                                    shotStateBt.setImageResource(R.drawable.auto);
                                    fireMode = 1;
                                    break;
                                case "sb":
                                    shotStateBt.setImageResource(R.drawable.burst);
                                    fireMode = 2;
                                    break;
                            }
                            break;
                        case 1:
                            switch (shotState) {
                                case "sb":
                                case "sba":
                                    shotStateBt.setImageResource(R.drawable.burst);
                                    fireMode = 2;
                                    break;
                                case "sa":
                                    shotStateBt.setImageResource(R.drawable.single);
                                    fireMode = 3;
                                    break;
                            }
                            break;
                        case 2:
                            shotStateBt.setImageResource(R.drawable.single);
                            fireMode = 3;
                            break;
                    }
                }
            });
        }

        reloadBt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The reload button stays disabled until the reload sound completes, so a reload
                // cannot be restarted partway through.
                reloadBt.setEnabled(false);
                reloadBt.setAlpha(0.5f);
                mediaPlayer = MediaPlayer.create(getActivity(), getResources().getIdentifier("re" + id, "raw", getActivity().getPackageName()));
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        // Rounds are refilled only here, when the sound finishes, not when the
                        // progress bar ends.
                        loadedAmmo = totalAmmo;
                        ammoText.setText("" + totalAmmo);
                        reloadBt.setEnabled(true);
                        reloadBt.setAlpha(1f);
                    }
                });
                // startReload takes 51 steps, so the step delay is the clip length over 56; a 2800
                // ms clip gives 50 ms steps and a bar that fills in about 2500 ms, shortly before
                // the sound ends.
                startReload(mediaPlayer.getDuration() / 56);
            }
        });

        // Initialize the sound effect
        MainActivity activity = (MainActivity) getActivity();
        // Loads the s<id> clip into the activity's SoundPool and keeps the returned sample id in
        // lastSoundId.
        activity.lastSoundId = activity.soundPool.load(activity, activity.getResources().getIdentifier("s" + id, "raw", activity.getPackageName()), 1);

        View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Firing is queued on touchHandler so that ACTION_UP can cancel a running auto
                // loop by clearing that handler.
                if (action == MotionEvent.ACTION_DOWN) {
                    // A magazine size of 0 or below takes the unlimited branch at the end, so a
                    // weapon without a database row fires without counting rounds.
                    touchHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Weapon with a magazine: fire only while rounds are loaded
                            if (totalAmmo > 0) {
                                // An empty magazine plays the empty click instead, once per press;
                                // in auto mode this ends the loop because nothing is reposted.
                                if (loadedAmmo > 0) {
                                    weaponImage.startAnimation(fireAnimation);
                                    switch (fireMode) {
                                        case 1:
                                            ((MainActivity) getActivity()).playLastSound();
                                            // Auto fire reposts this runnable every 70 ms,
                                            // checking the magazine each time, until the finger
                                            // lifts.
                                            touchHandler.postDelayed(this, 70);
                                            flashMuzzle();
                                            consumeRound();
                                            break;
                                        case 2:
                                            // Two rounds per burst; BurstFire counts this down, so
                                            // a burst started with one round left still fires
                                            // twice and clamps the count at 0.
                                            burstRemaining = 2;
                                            burstHandler.post(new BurstFire(WeaponFragment.this));
                                            break;
                                        default:
                                            ((MainActivity) getActivity()).playLastSound();
                                            consumeRound();
                                            flashMuzzle();
                                            break;
                                    }
                                } else {
                                    // Each empty click gets its own player, released once it
                                    // finishes.
                                    final MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.empty);
                                    mp.start();
                                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {
                                            mp.release();
                                        }
                                    });
                                }
                                // Update ammo display
                                ammoText.setText("" + loadedAmmo);
                            } else {
                                // Infinite ammo case
                                weaponImage.startAnimation(fireAnimation);
                                ((MainActivity) getActivity()).playLastSound();
                            }
                        }
                    });

                    // Start reload timer if necessary
                    if (waitTime > 0 && (totalAmmo < 0 || loadedAmmo > 0)) {
                        // Cooldown after every press: 51 steps of waitTime ms, so 10 ms gives
                        // about half a second. loadedAmmo here is still the count before this
                        // shot, since the firing runnable was only queued.
                        startReload(waitTime);
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // Clearing touchHandler stops auto fire; a burst already on burstHandler still
                    // completes.
                    touchHandler.removeCallbacksAndMessages(null);
                }
                // Returning false lets the button's own touch handling run too.
                return false;
            }
        };
        shootButton.setOnTouchListener(touchListener);

        LinearLayout prntDmgPrgrs = (LinearLayout) view.findViewById(R.id.prntDmgPrgrs);
        ProgressBar dmgPrg = (ProgressBar) view.findViewById(R.id.dmgPrgrs);
        TextView dmgVal = (TextView) view.findViewById(R.id.dmgVal);
        // Each stat row scales against a fixed maximum: 105 damage, 990 m/s speed, 650 m range,
        // 40000 impact and 185 for fire rate.
        setStatBar(prntDmgPrgrs, dmgPrg, dmgVal, damage, "", 105);

        LinearLayout prntSpdPrg = (LinearLayout) view.findViewById(R.id.prntSpdPrgrs);
        ProgressBar spdPrg = (ProgressBar) view.findViewById(R.id.spdPrgrs);
        TextView spdVal = (TextView) view.findViewById(R.id.spdVal);
        setStatBar(prntSpdPrg, spdPrg, spdVal, speed, "m/s", 990);

        LinearLayout prntRngPrg = (LinearLayout) view.findViewById(R.id.prntRngPrgrs);
        ProgressBar rngPrg = (ProgressBar) view.findViewById(R.id.rngPrgrs);
        TextView rngVal = (TextView) view.findViewById(R.id.rngVal);
        setStatBar(prntRngPrg, rngPrg, rngVal, range, "m", 650);

        LinearLayout prntBdyHit = (LinearLayout) view.findViewById(R.id.prntBdyHit);
        ProgressBar bdyHitPrg = (ProgressBar) view.findViewById(R.id.bdyHitPrgrs);
        TextView bdyVal = (TextView) view.findViewById(R.id.bdyVal);
        setStatBar(prntBdyHit, bdyHitPrg, bdyVal, hitImpact, "", 40000);

        LinearLayout prntFirRt = (LinearLayout) view.findViewById(R.id.prntFirRtPrgrs);
        ProgressBar firRtPrg = (ProgressBar) view.findViewById(R.id.firRtPrgrs);
        TextView rtFirVal = (TextView) view.findViewById(R.id.rtFirVal);
        // Fire rate is scaled by 100 and truncated to an int; setStatBar recognises max 185 and
        // scales it back for the label.
        setStatBar(prntFirRt, firRtPrg, rtFirVal, (int) (fireRate * 100), "s", 185);

        SeekBar volumeBar = (SeekBar) view.findViewById(R.id.seekBar);
        // The bar starts GONE, which SoundToggle treats as hidden and fades in on the first tap.
        volumeBar.setVisibility(View.GONE);

        ImageView soundLog = (ImageView) view.findViewById(R.id.sound_log);
        soundLog.setOnClickListener(new SoundToggle(this, volumeBar));

        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // The bar works in the music stream's own volume steps, and each move sets that stream's
        // volume directly with no flags.
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Not used
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used
            }
        });

        return view;
    }

    /**
     * Fills one stat row with the value stat out of max, labelled with unit. A stat of 0 swaps the
     * bar for a "soon" label.
     */
    public final void setStatBar(final LinearLayout row, final ProgressBar bar, final TextView valueText, int stat, String unit, int max) {
        // The soon label is swapped in on a later message-loop pass; by then the code below has
        // already set the bar and label text, which the runnable overwrites with "0".
        if (stat == 0) {
            bar.post(new Runnable() {
                @Override
                public void run() {
                    row.removeView(bar);

                    TextView soon = new TextView(getActivity());
                    soon.setText("soon");
                    TableRow.LayoutParams params = new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.WRAP_CONTENT,
                            1.0f
                    );
                    soon.setLayoutParams(params);
                    soon.setGravity(Gravity.CENTER);
                    soon.setTextColor(Color.BLACK);
                    soon.setTypeface(soon.getTypeface(), Typeface.ITALIC);
                    // Index 1 places the label at the row's second position.
                    row.addView(soon, 1);
                    valueText.setText("0");
                }
            });
        }

        // A negative stat hides the row but keeps its space, as INVISIBLE does.
        if (stat < 0) row.setVisibility(View.INVISIBLE);
        else {
            bar.setMax(max);
            bar.setProgress(stat);
            // Only the fire-rate row uses max 185: a stat of 10 is shown as 0.1 plus the unit.
            valueText.setText(max == 185 ? (float) (stat * 0.01) + unit : stat + unit);
        }
    }

    /**
     * Disables the shoot button and fills reloadBar in steps 0 to 50, delay ms apart, on a new
     * Handler; the 51st run re-enables the button and resets the bar, so the whole run lasts 50
     * times delay ms.
     */
    public void startReload(final int delay) {
        shootButton.setEnabled(false);
        shootButton.setAlpha(0.5f);
        // Overlapping calls reset this shared counter, and every loop then advances it, so the bar
        // can move more than one step per delay.
        reloadProgress = 0;
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                reloadBar.setProgress(reloadProgress);
                reloadProgress++;
                if (reloadProgress < 51) {
                    handler.postDelayed(this, delay);
                } else {
                    shootButton.setEnabled(true);
                    reloadBar.setProgress(0);
                    shootButton.setAlpha(1f);
                }
            }
        });
    }
}
