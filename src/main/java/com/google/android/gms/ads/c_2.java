package com.google.android.gms.ads;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import internal.VideoCallbackWrapper;
import internal.IVideoController;

import util.AdLog;

import javax.annotation.concurrent.GuardedBy;

/**
 * Callbacks and controller can arrive in either order. Both fields are guarded by lock, so
 * whichever arrives second does the forwarding.
 */
public final class c_2 {

  @GuardedBy("lock")
  public a_2 c;

  // Object used for locking.
  public final Object lock = new Object();

  @GuardedBy("lock")
  public IVideoController b;

  /**
   * Stores the given callbacks and, when a controller is attached, forwards them to it.
   */
  public void a(
      @RecentlyNonNull a_2 videoLifecycleCallbacks) {
    synchronized (lock) {
      c = videoLifecycleCallbacks;
      if (b != null) {
        try {
          b.setVideoLifecycleCallbacks(new VideoCallbackWrapper(videoLifecycleCallbacks));
        } catch (RemoteException e) {
          // A failed remote call is only logged. The callbacks stay stored and are forwarded again
          // on the next call to b.
          AdLog.warn("Unable to call setVideoLifecycleCallbacks on video controller.", e);
        }
      }
    }
  }

  /**
   * Attaches the controller and forwards any stored callbacks. Calling a while holding lock works
   * because Java monitors are reentrant. Passing null just detaches.
   */
  public final void b(IVideoController videoController) {
    synchronized (lock) {
      this.b = videoController;
      if (c != null)
        a(c);
    }
  }

  // Video lifecycle callbacks; every method does nothing by default.
  public abstract static class a_2 {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
  }
}
