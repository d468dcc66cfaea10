package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx's Fragment: the arguments (j_3), the hosting activity (j()) and the view
 * that onCreateView builds.
 */
public class Fragment {
    public Bundle j_3;
    public q_2 activity;
    public View view;

    public void Z(Bundle arguments) {
        j_3 = arguments;
    }

    public final q_2 j() {
        return activity;
    }

    public final Resources getResources() {
        return activity.getResources();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
