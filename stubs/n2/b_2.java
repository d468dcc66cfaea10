package n2;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's RewardedAd: a(j_2) sets the full-screen callback,
 * b(Activity, n_2) shows it.
 */
public class b_2 extends z1.FullScreenAd {
    public static void load(Context context, c_2 loadCallback) {
        loadCallback.load(context, new b_2());
    }

    public void a(z1.j_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity, z1.n_2 rewardListener) {
        show();
    }
}
