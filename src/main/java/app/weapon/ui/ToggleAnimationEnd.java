/*
 * Animation listener that finishes a SoundToggle fade-out by hiding the volume bar; start and
 * repeat events do nothing.
 */
package app.weapon.ui;

import android.view.View;
import android.view.animation.Animation;

public class ToggleAnimationEnd implements Animation.AnimationListener {
    public final SoundToggle toggle;

    public ToggleAnimationEnd(SoundToggle toggle) {
        this.toggle = toggle;
    }

    public void onAnimationStart(Animation animation) {
        // Animation started.
    }

    public void onAnimationRepeat(Animation animation) {
        // Animation is repeating.
    }

    /**
     * GONE, not INVISIBLE, is what SoundToggle tests to choose a fade-in next time.
     */
    public void onAnimationEnd(Animation animation) {
        this.toggle.volumeBar.setVisibility(View.GONE);
    }
}
