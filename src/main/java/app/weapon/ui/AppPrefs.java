/*
 * Keeps the reward and ad state in public fields of one static instance, which the ad callbacks
 * and listeners read and change directly. AppTest replaces the instance before each test so every
 * counter starts at zero.
 */
package app.weapon.ui;

import android.content.SharedPreferences;

/**
 * The "WBSetting" preferences and the reward state, shared through one instance.
 */
public class AppPrefs {
    public static AppPrefs instance = new AppPrefs();
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public int rewardsToday;
    public int rewardsTotal;
    public boolean rewardReady;
    public boolean showAdOnLoad;
    public int adLoadCount;
    /**
     * 1 or more while the reward's unlimited ammo is on.
     */
    public int unlimitedAmmo;
}
