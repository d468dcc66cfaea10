package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Mobile Ads SDK's banner AdView: a grey 50 dp strip whose load reports to its
 * listener.
 */
public class AdView extends View {
    public AdListener listener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * context.getResources().getDisplayMetrics().density)));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Reports at once and needs a listener; the SDK loads asynchronously and works without
        // one.
        LoadAdError error = LoadAdError.forLoad(getContext());
        if (error == null) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(error);
        }
    }
}
