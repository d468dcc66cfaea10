package h2;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's InterstitialAd: b(j_2) sets the full-screen callback, d(Activity)
 * shows it.
 */
public class a_2 extends z1.FullScreenAd {
    public static void load(Context context, b_2 loadCallback) {
        loadCallback.load(context, new a_2());
    }

    public void b(z1.j_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        show();
    }
}
