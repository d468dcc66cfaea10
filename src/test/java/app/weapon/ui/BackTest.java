/*
 * Checks back handling. From a weapon screen, back pops the screen, shows More again and counts
 * toward ad steps. At the list, back opens an exit dialog. From the third launch on, that dialog
 * asks for a rating, and any of its buttons leaves the app; once rate has been pressed, the plain
 * dialog returns.
 */
package app.weapon.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovio.weaponssounds.MainActivity;
import com.dorvovio.weaponssounds.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BackTest extends AppTest {
    Dialog back(MainActivity activity) {
        activity.onBackPressed();
        // Each back at the list builds a new dialog, so the latest dialog is the one just opened.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backClosesOpenScreenAndShowsMoreAgain() {
        open(6);
        activity.onBackPressed();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.lay)).getChildCount());
        assertEquals(0, activity.fragmentManager().backStack.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mor).getVisibility());
        // Popping a screen counts toward the interstitial steps.
        assertEquals(1, activity.interstitialManager.backCount);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void plainExitDialogCancelsOrLeaves() {
        Dialog dialog = back(activity);
        // The plain exit dialog hides both rating parts.
        assertEquals(View.GONE, dialog.findViewById(R.id.ratMsg).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.rtBt).getVisibility());
        // Cancel closes only the dialog; the activity keeps running.
        dialog.findViewById(R.id.cnxlBt).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // A second back opens a new dialog, and its exit button finishes the activity.
        back(activity).findViewById(R.id.extBt).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thirdLaunchAsksForRatingUntilRated() {
        // Second launch; the test setup made the first, and no back is pressed here.
        Robolectric.setupActivity(MainActivity.class);
        int[] buttons = {R.id.cnxlBt, R.id.extBt, R.id.rtBt};
        for (int button : buttons) {
            // Launches three, four and five, each ending with a different button.
            MainActivity launch = Robolectric.setupActivity(MainActivity.class);
            Dialog dialog = back(launch);
            // The rating dialog hides the plain exit message and shows the rate button.
            assertEquals(View.GONE, dialog.findViewById(R.id.extMsg).getVisibility());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.rtBt).getVisibility());
            dialog.findViewById(button).performClick();
            // Even cancel finishes the activity on the rating dialog.
            assertTrue(launch.isFinishing());
        }
        // Sixth launch, after rate was pressed on the fifth: the rating message is gone again.
        Dialog dialog = back(Robolectric.setupActivity(MainActivity.class));
        assertEquals(View.GONE, dialog.findViewById(R.id.ratMsg).getVisibility());
    }
}
