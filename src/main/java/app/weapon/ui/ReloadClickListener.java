/*
 * Starts a reload for one slot of the fragment. It disables the slot's reload button and plays the
 * weapon's "re" + id raw sound. It runs the fragment's cooldown bar for about the length of the
 * clip. ReloadCompletionListener refills the magazine when the sound ends.
 */
package app.weapon.ui;

import android.media.MediaPlayer;
import android.view.View;

public class ReloadClickListener implements View.OnClickListener {
    public final WeaponGroupFragment fragment;
    public final int index;

    public ReloadClickListener(WeaponGroupFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        fragment.reloadButtons[index].setEnabled(false);
        var rMp = MediaPlayer.create(fragment.getActivity(), fragment.getResources().getIdentifier("re" + fragment.weaponIds[index], "raw", fragment.getActivity().getPackageName()));
        rMp.start();
        rMp.setOnCompletionListener(new ReloadCompletionListener(this));
        // Dividing by 56 spreads the bar's 51 ticks over a little less than the clip: a 2800 ms
        // sound gives 50 ms ticks and unlocks firing after about 2500 ms.
        fragment.startReloadTimer(index, rMp.getDuration() / 56);
    }
}
