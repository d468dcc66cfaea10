package internal;

import com.google.android.gms.ads.c_2;

/**
 * Stand-in for the Mobile Ads SDK's wrapper that carries video lifecycle callbacks to the remote
 * controller.
 */
public class VideoCallbackWrapper {
    public final c_2.a_2 callbacks;

    public VideoCallbackWrapper(c_2.a_2 callbacks) {
        this.callbacks = callbacks;
    }
}
