package com.google.android.material.behavior;

import android.view.View;

/**
 * Stand-in for material's SwipeDismissBehavior: c is the swipe direction (0 start to end, 1 end to
 * start, 2 either), s(View) tells whether a view may be dismissed, and listener hears each
 * dismiss.
 */
public class SwipeDismissBehavior {
    public int c = 2;
    public OnDismissListener listener;

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    public boolean s(View view) {
        return true;
    }
}
