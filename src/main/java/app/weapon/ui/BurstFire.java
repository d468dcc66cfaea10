/*
 * Fires one round of a burst for a WeaponFragment per run, rescheduling itself on the fragment's
 * burst handler until burstRemaining runs out.
 */
package app.weapon.ui;

import com.dorvovio.weaponssounds.MainActivity;

public class BurstFire implements Runnable {

    public final WeaponFragment fragment;

    public BurstFire(WeaponFragment weaponFragment) {
        fragment = weaponFragment;
    }

    @Override
    public void run() {
        ((MainActivity) fragment.getActivity()).playLastSound();
        fragment.flashMuzzle();
        // With burstRemaining set to 2 by the caller, the first run reposts after 100 ms and the
        // second clears the handler, giving two shots.
        if (fragment.burstRemaining > 1) {
            fragment.burstHandler.postDelayed(this, 100);
        } else fragment.burstHandler.removeCallbacksAndMessages(null);
        fragment.consumeRound();
        // With one round loaded, the second burst shot still plays and takes loadedAmmo to -1,
        // which is clamped back to 0 here.
        if (fragment.loadedAmmo < 0) {
            fragment.loadedAmmo = 0;
        }
        fragment.ammoText.setText("" + fragment.loadedAmmo);
        fragment.burstRemaining--;
    }
}
