/*
 * Runs the main screen of a sound board. onCreate sets up shared preferences, a bundled SQLite
 * database copied from assets when needed, a SoundPool and the sound list, and wires buttons that
 * open a weapon picker dialog and a "more" dialog. A back press either pops a fragment, counting
 * presses for an interstitial helper, or, when nothing is left to pop, opens an exit dialog that
 * can become a rating prompt. soundOrder feeds both list adapters. The SoundPool exists only from
 * onCreate to onDestroy, and playSound and playLastSound depend on it.
 */
package com.dorvovio.weaponssounds;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import compat.BaseCompatActivity;

import java.util.ArrayList;

import app.weapon.ui.DialogCloseListener;
import support.ExitClickListener;
import app.weapon.ui.HideMoreListener;
import app.weapon.ui.InterstitialManager;
import app.weapon.ui.MoreFacebookListener;
import app.weapon.ui.MoreRateListener;
import support.RateExitClickListener;
import app.weapon.ui.RateLaterClickListener;
import app.weapon.ui.RateNowClickListener;
import app.weapon.ui.RateController;
import app.weapon.ui.RealWeaponListener;
import app.weapon.ui.RewardClickListener;
import app.weapon.ui.ShowAdRunnable;
import app.weapon.ui.SoundListAdapter;
import app.weapon.ui.WeaponDatabaseHelper;
import app.weapon.ui.WeaponGridAdapter;
import app.weapon.ui.AppPrefs;

public class MainActivity extends BaseCompatActivity {
	public static final int INITIAL_STATE = 0;
	public RateController rateController;
	// Order in which the sounds are listed
	public Integer[] soundOrder = { 22, 23, 24, 25, 31, 34, 10, 41, 42, 5, 43, 44, 45, 15, 16, 17, 11, 12, 13, 14, 9, 35, 36, 37,
			38, 39, 40, 0, 1, 2, 6, 7, 33, 3, 4, 8, 18, 19, 20, 21, 26, 27, 28, 29, 30, 32, 46, 47, 48, 49, 50, 51, 52 };
	/**
	 * playSound indexes this array, so its argument must be 0 to 3; each slot is 0 until some code
	 * fills it.
	 */
	public int[] soundIds = new int[4];
	public SoundPool soundPool;
	/**
	 * Sound id that playLastSound replays; it stays 0 until assigned.
	 */
	public int lastSoundId;
	public InterstitialManager interstitialManager;

	/**
	 * GONE, unlike INVISIBLE, also removes the view's layout space; onBackPressed shows it again
	 * whenever a fragment is popped.
	 */
	public void setMoreVisible(boolean visible) {
		if (visible) {
			findViewById(R.id.mor).setVisibility(View.VISIBLE);
		}
		else {
			findViewById(R.id.mor).setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		// A null back stack counts as empty, so it also leads to the exit dialog.
		ArrayList<androidx.fragment.app.BackStackRecord> backStack = fragmentManager().backStack;
		// No fragment left to pop: ask before leaving the app
		if ((backStack != null ? backStack.size() : 0) == 0) {
			// The rating prompt replaces the plain exit prompt once openCount reaches 3 while
			// rateState is still 0.
			boolean askForRating = rateController.openCount >= 3 && rateController.rateState == 0;
			Dialog dialog = new Dialog(rateController.activity, R.style.di);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.exit_dialog);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			TextView exitMessage = (TextView) dialog.findViewById(R.id.extMsg);
			TextView rateMessage = (TextView) dialog.findViewById(R.id.ratMsg);
			TextView cancelButton = (TextView) dialog.findViewById(R.id.cnxlBt);
			TextView exitButton = (TextView) dialog.findViewById(R.id.extBt);
			TextView rateButton = (TextView) dialog.findViewById(R.id.rtBt);
			// For example, openCount 3 with rateState 0 hides the exit text and gives all three
			// buttons rating listeners, while openCount 2 hides the rating text and rate button
			// and keeps plain cancel and exit.
			if (askForRating) {
				exitMessage.setVisibility(View.GONE);
				cancelButton.setOnClickListener(new RateLaterClickListener(rateController, dialog));
				exitButton.setOnClickListener(new RateExitClickListener(rateController, dialog));
				rateButton.setOnClickListener(new RateNowClickListener(rateController, dialog));
			}
			else {
				rateMessage.setVisibility(View.GONE);
				rateButton.setVisibility(View.GONE);
				cancelButton.setOnClickListener(new DialogCloseListener(rateController, dialog));
				exitButton.setOnClickListener(new ExitClickListener(rateController, dialog));
			}
			dialog.show();
		}
		else {
			setMoreVisible(true);
			InterstitialManager manager = interstitialManager;
			int count = manager.backCount;
			// backCount only grows while below 40, so it stops at 40 and no more ad checks happen
			// after that; for example 5 becomes 6, and an ad is tried only if adSteps contains 6.
			if (count < 40) {
				int next = manager.backCount = count + 1;
				if (manager.adSteps.contains(next)) {
					// With no loaded ad nothing is shown, but the press still counts toward
					// backCount.
					if (manager.interstitialAd != null) {
						// Short loading dialog before the interstitial is shown
						manager.loadingDialog = new Dialog(manager.context, R.style.oclock_style);
						manager.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						manager.loadingDialog.setContentView(R.layout.ads_dailog);
						manager.loadingDialog.setCancelable(false);
						manager.loadingDialog.setCanceledOnTouchOutside(false);
						ImageView spinner = (ImageView) manager.loadingDialog.findViewById(R.id.imageView2);
						Animation animation = AnimationUtils.loadAnimation(manager.context, R.anim.rot);
						animation.setFillAfter(true);
						spinner.startAnimation(animation);
						manager.loadingDialog.show();
						// The spinner dialog stays up while ShowAdRunnable runs one second later
						// on this thread's Handler.
						new Handler().postDelayed(new ShowAdRunnable(manager), 1000L);
						Log.d("tt", "ad showed");
					}
					else {
						Log.d("TAG", "The interstitial ad wasn't ready yet.");
					}
				}
			}
			Log.d("tt", "" + manager.backCount);
			// Runs whether or not an ad was scheduled, so the fragment is popped every time.
			backPressedDispatcher.dispatch();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		AppPrefs appPrefs = AppPrefs.instance;
		// Must run before the database check below reads staticDbVersion from these same
		// preferences.
		appPrefs.editor = (appPrefs.sharedPreferences = getSharedPreferences("WBSetting", MODE_PRIVATE)).edit();
		// The reward counters are reset on every creation, so the more dialog's reward condition
		// starts from 0 and 0.
		appPrefs.rewardsToday = 0;
		appPrefs.rewardsTotal = 0;
		appPrefs.rewardReady = true;
		interstitialManager = new InterstitialManager(this, (LinearLayout) findViewById(R.id.linearLayout));
		WeaponDatabaseHelper databaseHelper = new WeaponDatabaseHelper(getApplicationContext());
		SQLiteDatabase sqLiteDatabase = null;
		try {
			// Opening only checks whether a usable copy already exists; any failure leaves the
			// reference null, which forces a copy.
			sqLiteDatabase = SQLiteDatabase.openDatabase(WeaponDatabaseHelper.databasePath + "staticDB.db", null, SQLiteDatabase.OPEN_READWRITE);
		}
		catch (Exception e) {

		}
		if (sqLiteDatabase != null) {
			sqLiteDatabase.close();
		}
		// Copy the bundled database when it is missing or an outdated copy was deleted
		if (sqLiteDatabase == null || AppPrefs.instance.sharedPreferences.getInt("staticDbVersion", 1) != 25 && databaseHelper.context.getDatabasePath("staticDB.db").delete()) {
			databaseHelper.getReadableDatabase();
			databaseHelper.copyDatabaseFromAssets();
		}
		rateController = new RateController(this);
		// Up to six sounds can play at once on the music stream; the last argument is the
		// sample-rate converter quality, left at 0.
		soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
		((ListView) findViewById(R.id.list)).setAdapter(new SoundListAdapter(this, soundOrder));
		findViewById(R.id.grp_dialog).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// A new picker dialog is built on each click, and the adapter receives soundOrder
				// and the dialog itself.
				Dialog dialog = new Dialog(MainActivity.this, R.style.di);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.grp_dialg);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				((ListView) dialog.findViewById(R.id.drplist)).setAdapter(new WeaponGridAdapter(MainActivity.this, soundOrder, dialog));
				dialog.show();

			}
		});
		findViewById(R.id.mor_bt).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				Dialog dialog = new Dialog(MainActivity.this, R.style.DialogTheme);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.more);
				// The back key and outside touches don't dismiss this dialog.
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				AppPrefs.instance.rewardReady = true;
				TextView textView = (TextView) dialog.findViewById(R.id.rwrdBt);
				ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.rwrdprgrs);
				progressBar.setVisibility(View.GONE);
				// For example, rewardsTotal 3 with rewardsToday 0 shows the reward button;
				// rewardsToday 1 or rewardsTotal 4 hides it.
				if (AppPrefs.instance.rewardsTotal < 4 && AppPrefs.instance.rewardsToday < 1) {
					textView.setOnClickListener(new RewardClickListener(MainActivity.this, textView, progressBar));
				}
				else {
					textView.setVisibility(View.GONE);

				}
				((TextView) dialog.findViewById(R.id.hideBt)).setOnClickListener(new HideMoreListener(MainActivity.this, dialog));
				dialog.findViewById(R.id.real_weap).setOnClickListener(new RealWeaponListener(MainActivity.this));

				dialog.findViewById(R.id.morRateBt).setOnClickListener(new MoreRateListener(MainActivity.this));
				dialog.findViewById(R.id.moreFbBt).setOnClickListener(new MoreFacebookListener(MainActivity.this));
				dialog.show();
			}
		});
	}

	@Override
	public void onDestroy() {
		// The pool is released before super.onDestroy and then nulled, so no sound can play after
		// this point.
		soundPool.release();
		soundPool = null;
		super.onDestroy();
	}

	public void playSound(int i) {
		// Plays at full left and right volume, priority 0, no looping (0) and normal speed (1).
		soundPool.play(soundIds[i], 1, 1, 0, 0, 1);
	}

	public void playLastSound() {
		soundPool.play(lastSoundId, 1, 1, 0, 0, 1);
	}
}
