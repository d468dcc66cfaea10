package app.weapon.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovio.weaponssounds.MainActivity;

/**
 * Repeating per-slot ticker. Each run plays the slot's sound, animates its image and spends one
 * shot. It then reschedules itself every 60 ms until that slot's shot count is no longer positive.
 */
public class AmmoTicker implements Runnable {
    public final WeaponGroupFragment owner;
    public final int index;

    public AmmoTicker(WeaponGroupFragment owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        WeaponGroupFragment fragment = this.owner;
        if (fragment.currentShots[this.index] > 0) {
            MainActivity activity = (MainActivity) fragment.getActivity();
            int slot = this.index;
            activity.playSound(slot);
            ImageView[] images = this.owner.weaponImages;
            slot = this.index;
            fragment = this.owner;
            images[slot].startAnimation(fragment.animations[slot]);
            fragment.decrementShots(this.index);
            TextView[] texts = this.owner.shotCountTexts;
            slot = this.index;
            StringBuilder builder = new StringBuilder();
            builder.append("");
            builder.append(this.owner.currentShots[slot]);
            texts[slot].setText(builder.toString());
            // The loop ends only because this repost sits inside the positive-count branch. Moving
            // it out would keep the ticker running forever.
            this.owner.handlers[this.index].postDelayed(this, 60L);
        }
    }
}
