/*
 * Fires one weapon slot of a WeaponGroupFragment in a loop: each run with a positive shot count
 * plays the slot's sound, animates its image, calls decrementShots and shows the new count.
 */
package app.weapon.ui;

import com.dorvovio.weaponssounds.MainActivity;

public class AmmoTicker implements Runnable {
    public final WeaponGroupFragment owner;
    public final int index;

    public AmmoTicker(WeaponGroupFragment owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        if (owner.currentShots[index] > 0) {
            ((MainActivity) owner.getActivity()).playSound(index);
            owner.weaponImages[index].startAnimation(owner.animations[index]);
            owner.decrementShots(index);
            owner.shotCountTexts[index].setText("" + owner.currentShots[index]);
            // Reposts itself every 60 ms; the first run that finds the count at 0 or below ends
            // the loop.
            owner.handlers[index].postDelayed(this, 60L);
        }
    }
}
