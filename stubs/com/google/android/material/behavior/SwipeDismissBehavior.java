package com.google.android.material.behavior;

import android.view.View;

/**
 * Stand-in for material's SwipeDismissBehavior: swipeDirection is the direction a view may be swiped,
 * canSwipeDismissView(View) tells whether a view may be dismissed, and listener hears each dismiss.
 */
public class SwipeDismissBehavior {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;
    public int swipeDirection = SWIPE_DIRECTION_ANY;
    public OnDismissListener listener;

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
