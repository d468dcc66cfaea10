/*
 * Fires one burst shot per run on a slot's handler: it plays the sound, starts the animation and
 * spends a round. It posts itself again after 60 ms while burstRemaining is above 1.
 */
package app.weapon.ui;

import com.dorvovio.weaponssounds.MainActivity;

public class ReloadTickRunnable implements Runnable {
    public final WeaponGroupFragment fragment;
    public final int index;

    public ReloadTickRunnable(WeaponGroupFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }


    @Override
    public void run() {
        ((MainActivity) fragment.getActivity()).playSound(index);
        fragment.weaponImages[index].startAnimation(fragment.animations[index]);
        // Starting from 2, the first run reposts and leaves 1. The second run clears the handler
        // and leaves 0, so a burst is two shots.
        if (fragment.burstRemaining > 1) {
            fragment.handlers[index].postDelayed(this, 60);
        } else {
            fragment.handlers[index].removeCallbacksAndMessages(null);
        }
        fragment.decrementShots(index);
        // Clamps the count so the counter never shows a negative number.
        if (fragment.currentShots[index] < 0) {
            fragment.currentShots[index] = 0;
        }
        fragment.shotCountTexts[index].setText(fragment.currentShots[index] + "");
        fragment.burstRemaining--;
    }
}
