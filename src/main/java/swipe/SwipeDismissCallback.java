package swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissCallback implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior behavior)
    {
        this.behavior =  behavior;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments)
    {
        // When canSwipeDismissView(view) rejects the view, nothing moves and false is returned.
        if (behavior.canSwipeDismissView(view))
        {

            var isRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
            // Moves left by its width when the swipe direction is start to end with isRtl, or end
            // to start without it; otherwise moves right.
            var dismissToLeft = behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl
                    || behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl;
            var width = view.getWidth();
            ViewCompat.offsetLeftAndRight(view, dismissToLeft ? -width: width);
            view.setAlpha(0.0f);
            if (behavior.listener != null)
            {
                behavior.listener.onDismiss(view);
            }
            return true;
        }

        return false;
    }

}
