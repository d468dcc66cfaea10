package internal;

import com.google.android.gms.ads.VideoController;

/**
 * Stand-in for the Mobile Ads SDK's wrapper that carries video lifecycle callbacks to the remote
 * controller.
 */
public class VideoCallbackWrapper {
    public final VideoController.VideoLifecycleCallbacks callbacks;

    public VideoCallbackWrapper(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
