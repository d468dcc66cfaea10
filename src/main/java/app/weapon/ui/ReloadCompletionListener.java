/*
 * Finishes a reload when its sound ends: it refills the slot's current rounds to maxShots, updates
 * the counter text, and re-enables the reload button that ReloadClickListener disabled.
 */
package app.weapon.ui;

import android.media.MediaPlayer;

public class ReloadCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ReloadClickListener listener;

    public ReloadCompletionListener(ReloadClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Each reload click creates its own MediaPlayer, so this one is released here once it has
        // played.
        player.release();
        listener.fragment.shotCountTexts[listener.index].setText(listener.fragment.maxShots[listener.index] + "");
        listener.fragment.currentShots[listener.index] = listener.fragment.maxShots[listener.index];
        listener.fragment.reloadButtons[listener.index].setEnabled(true);
    }
}
