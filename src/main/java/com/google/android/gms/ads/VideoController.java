/*
 * Keeps a video's lifecycle callbacks and its remote IVideoController, and hands the callbacks to
 * the controller, each time in a new VideoCallbackWrapper, once both are present. Both setters
 * hold the same lock, so a callback set and a controller change never interleave.
 */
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
public final class VideoController {

  /**
   * Kept even with no controller, so that a controller attached later still receives them.
   */
  @GuardedBy("lock")
  public VideoLifecycleCallbacks lifecycleCallbacks;

  // Object used for locking.
  public final Object lock = new Object();

  /**
   * Null until setVideoController is called, and again after it is called with null.
   */
  @GuardedBy("lock")
  public IVideoController controller;

  /**
   * Stores the given callbacks and, when a controller is attached, forwards them to it.
   */
  public void setVideoLifecycleCallbacks(
      @RecentlyNonNull VideoLifecycleCallbacks videoLifecycleCallbacks) {
    // The callbacks are stored before the controller is checked, so they survive a missing
    // controller or a failed remote call.
    synchronized (lock) {
      lifecycleCallbacks = videoLifecycleCallbacks;
      if (controller != null) {
        try {
          // A fresh wrapper is made on every forward, so each newly attached controller gets its
          // own.
          controller.setVideoLifecycleCallbacks(new VideoCallbackWrapper(videoLifecycleCallbacks));
        } catch (RemoteException e) {
          // A failed remote call is only logged. The callbacks stay stored and are forwarded again
          // on the next call to setVideoController.
          AdLog.warn("Unable to call setVideoLifecycleCallbacks on video controller.", e);
        }
      }
    }
  }

  /**
   * Attaches the controller and forwards any stored callbacks. Calling setVideoLifecycleCallbacks
   * while holding lock works because Java monitors are reentrant. Passing null just detaches.
   */
  public final void setVideoController(IVideoController videoController) {
    synchronized (lock) {
      this.controller = videoController;
      // Attaching a new controller resends the stored callbacks, so every controller in turn
      // receives them.
      if (lifecycleCallbacks != null)
        setVideoLifecycleCallbacks(lifecycleCallbacks);
    }
  }

  // Video lifecycle callbacks; every method does nothing by default.
  public abstract static class VideoLifecycleCallbacks {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
  }
}
