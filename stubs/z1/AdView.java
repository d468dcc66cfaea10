package z1;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Mobile Ads SDK's banner AdView: a grey 50 dp strip whose load reports to its
 * listener.
 */
public class AdView extends View {
    public b_2 listener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * context.getResources().getDisplayMetrics().density)));
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void loadAd() {
        k_2 error = k_2.forLoad(getContext());
        if (error == null) {
            listener.e();
        } else {
            listener.c(error);
        }
    }
}
