/*
 * Toggles the volume SeekBar with a 200 ms fade: a GONE bar is made visible and faded in, any
 * other state fades out and hands off to ToggleAnimationEnd, which sets it GONE afterwards.
 */
package app.weapon.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.SeekBar;

public class SoundToggle implements View.OnClickListener {

    public final SeekBar volumeBar;

    public SoundToggle(WeaponFragment weaponFragment, SeekBar volumeBar) {
        this.volumeBar = volumeBar;
    }

    @Override
    public void onClick(View v) {
        if (volumeBar.getVisibility() == View.GONE) {
            // The SeekBar is not visible, so animate it into view.
            volumeBar.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(200);
            // fillAfter holds the final alpha after the animation ends.
            animation.setFillAfter(true);
            volumeBar.startAnimation(animation);
        } else {
            // The SeekBar is visible, so animate it out of view.
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(200);
            animation.setFillAfter(true);
            volumeBar.startAnimation(animation);
            // Because the bar only becomes GONE when the fade-out ends, a tap during that fade
            // starts another fade-out rather than a fade-in.
            animation.setAnimationListener(new ToggleAnimationEnd(this));
        }
    }

}
