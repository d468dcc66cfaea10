/*
 * Tests three pieces on Robolectric: VideoController handing lifecycle callbacks to a remote
 * IVideoController, SwipeDismissCallback pushing a view off by its width and telling the
 * behavior's listener, and CachedBytesAdapter rebuilding its bytes only after its weak reference
 * is cleared. The fakes are lambdas or anonymous subclasses that record calls into lists or
 * counters, so each assertion reads that record directly. Failures on the remote side are checked
 * through Robolectric's ShadowLog.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import cache.CachedBytesAdapter;
import internal.IVideoController;
import internal.VideoCallbackWrapper;
import swipe.SwipeDismissCallback;

@RunWith(RobolectricTestRunner.class)
public class SdkPiecesTest {
    @Test
    public void videoCallbacksReachControllerInEitherOrder() throws RemoteException {
        List<VideoCallbackWrapper> received = new ArrayList<>();
        // Every wrapper the controller receives lands in this list, so received.size() counts the
        // remote calls.
        IVideoController controller = received::add;
        VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks() {
        };
        VideoController callbacksFirst = new VideoController();
        callbacksFirst.setVideoLifecycleCallbacks(callbacks);
        callbacksFirst.setVideoController(controller);
        VideoController controllerFirst = new VideoController();
        controllerFirst.setVideoController(controller);
        controllerFirst.setVideoLifecycleCallbacks(callbacks);
        // One call per VideoController, whichever setter ran first, and each wrapper carries the
        // very callbacks object that was set.
        assertEquals(2, received.size());
        assertSame(callbacks, received.get(0).callbacks);
        assertSame(callbacks, received.get(1).callbacks);

        // With the controller cleared, setting callbacks again makes no remote call, so the count
        // stays at 2.
        controllerFirst.setVideoController(null);
        controllerFirst.setVideoLifecycleCallbacks(callbacks);
        assertEquals(2, received.size());
    }

    @Test
    public void failedRemoteCallIsLoggedAndCallbacksKept() {
        VideoController video = new VideoController();
        // This controller fails every call with RemoteException.
        video.setVideoController(callbacks -> {
            throw new RemoteException("gone");
        });
        VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks() {
        };
        video.setVideoLifecycleCallbacks(callbacks);
        // The exception does not escape: the callbacks are still stored, and a warning with this
        // exact text is logged under the Ads tag.
        assertSame(callbacks, video.lifecycleCallbacks);
        assertEquals("Unable to call setVideoLifecycleCallbacks on video controller.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    /**
     * Lays out a view 100 pixels wide in the given layout direction, runs the dismiss command with
     * the given swipe direction, and checks it succeeded and left alpha at 0; callers read the new
     * left edge.
     */
    View swiped(SwipeDismissBehavior behavior, int direction, int layoutDirection) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutDirection(layoutDirection);
        view.layout(0, 0, 100, 10);
        behavior.swipeDirection = direction;
        assertTrue(new SwipeDismissCallback(behavior).perform(view, null));
        assertEquals(0f, view.getAlpha(), 0f);
        return view;
    }

    @Test
    public void dismissMovesViewOffByItsWidth() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // Direction 0 (start to end) moves right in LTR and left in RTL, direction 1 the reverse:
        // from left 0 with width 100, the new left is +100 or -100.
        assertEquals(100, swiped(behavior, 0, View.LAYOUT_DIRECTION_LTR).getLeft());
        assertEquals(-100, swiped(behavior, 1, View.LAYOUT_DIRECTION_LTR).getLeft());
        assertEquals(-100, swiped(behavior, 0, View.LAYOUT_DIRECTION_RTL).getLeft());
        assertEquals(100, swiped(behavior, 1, View.LAYOUT_DIRECTION_RTL).getLeft());
        List<View> dismissed = new ArrayList<>();
        behavior.listener = dismissed::add;
        // With a listener set, a dismiss reports exactly the dismissed view, once.
        assertEquals(List.of(swiped(behavior, 2, View.LAYOUT_DIRECTION_LTR)), dismissed);

        View kept = new View(RuntimeEnvironment.getApplication());
        SwipeDismissBehavior refusing = new SwipeDismissBehavior() {
            @Override
            public boolean canSwipeDismissView(View view) {
                return false;
            }
        };
        // When the behavior refuses the view, perform returns false and alpha keeps its default of
        // 1.
        assertFalse(new SwipeDismissCallback(refusing).perform(kept, null));
        assertEquals(1f, kept.getAlpha(), 0f);
    }

    @Test
    public void bytesAreBuiltOnceUntilCollected() {
        int[] built = {0};
        CachedBytesAdapter adapter = new CachedBytesAdapter(new byte[0]) {
            @Override
            public byte[] createBytes() {
                // Counts every build, so built[0] shows how often the bytes were made.
                built[0]++;
                return new byte[]{1, 2};
            }
        };
        byte[] first = adapter.getBytes();
        // The second read returns the same array without building again.
        assertSame(first, adapter.getBytes());
        assertEquals(1, built[0]);
        adapter.weakRef.clear(); // as the collector does
        // Once the reference is cleared, the next read builds again, bringing the count to 2.
        adapter.getBytes();
        assertEquals(2, built[0]);
    }
}
