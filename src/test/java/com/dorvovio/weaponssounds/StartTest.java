/*
 * Starts MainActivity through Robolectric's full create, start and resume setup, then checks what
 * that one launch leaves behind: a non-empty staticDB.db in the database folder, two keys in the
 * WBSetting preferences, and the contents of the list's adapter.
 */
package com.dorvovio.weaponssounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startCopiesDatabaseCountsLaunchAndListsWeapons() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.getDatabasePath("staticDB.db").length() > 0);
        android.content.SharedPreferences prefs = activity.getSharedPreferences("WBSetting", Context.MODE_PRIVATE);
        // The defaults passed here (1 and 0) differ from the expected 25 and 1, so these
        // assertions pass only if startup stored both keys; num_open is 1 because exactly one
        // launch ran.
        assertEquals(25, prefs.getInt("staticDbVersion", 1));
        assertEquals(1, prefs.getInt("num_open", 0));
        ListView list = activity.findViewById(R.id.list);
        assertEquals(53, list.getAdapter().getCount());
        // The literal 22 is boxed to an Integer, so item 0 must be an Integer equal to 22; a Long
        // 22 would fail.
        assertEquals(22, list.getAdapter().getItem(0));
    }
}
