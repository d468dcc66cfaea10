package internal;

import android.os.RemoteException;

/**
 * Stand-in for the Mobile Ads SDK's remote video controller.
 */
public interface IVideoController {
    void setVideoLifecycleCallbacks(VideoCallbackWrapper callbacks) throws RemoteException;
}
