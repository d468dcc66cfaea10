package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx's Fragment: the arguments (mArguments), the hosting activity
 * (getActivity()) and the view that onCreateView builds.
 */
public class Fragment {
    public Bundle mArguments;
    public FragmentActivity activity;
    public View view;

    public void setArguments(Bundle arguments) {
        mArguments = arguments;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final Resources getResources() {
        // Unattached, this throws NullPointerException; androidx throws IllegalStateException.
        return activity.getResources();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
