package swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import k0.t_2;

import l0.d_2;

public class SwipeDismissCallback implements d_2 {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior behavior)
    {
        this.behavior =  behavior;
    }

    @Override
    public boolean a(View view, d_2.a_2 arguments)
    {
        // When s(view) rejects the view, nothing moves and false is returned.
        if (behavior.s(view))
        {

            var isRtl = t_2.o(view) == 1;
            // Moves left by its width when c is 0 with isRtl, or 1 without it; otherwise moves
            // right.
            var dismissToLeft = behavior.c == 0 && isRtl || behavior.c == 1 && !isRtl;
            var width = view.getWidth();
            t_2.w(view, dismissToLeft ? -width: width);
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
