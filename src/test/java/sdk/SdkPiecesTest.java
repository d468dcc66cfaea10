package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.c_2;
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
        IVideoController controller = received::add;
        c_2.a_2 callbacks = new c_2.a_2() {
        };
        c_2 callbacksFirst = new c_2();
        callbacksFirst.a(callbacks);
        callbacksFirst.b(controller);
        c_2 controllerFirst = new c_2();
        controllerFirst.b(controller);
        controllerFirst.a(callbacks);
        assertEquals(2, received.size());
        assertSame(callbacks, received.get(0).callbacks);
        assertSame(callbacks, received.get(1).callbacks);

        controllerFirst.b(null);
        controllerFirst.a(callbacks);
        assertEquals(2, received.size());
    }

    @Test
    public void failedRemoteCallIsLoggedAndCallbacksKept() {
        c_2 video = new c_2();
        video.b(callbacks -> {
            throw new RemoteException("gone");
        });
        c_2.a_2 callbacks = new c_2.a_2() {
        };
        video.a(callbacks);
        assertSame(callbacks, video.c);
        assertEquals("Unable to call setVideoLifecycleCallbacks on video controller.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    View swiped(SwipeDismissBehavior behavior, int direction, int layoutDirection) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutDirection(layoutDirection);
        view.layout(0, 0, 100, 10);
        behavior.c = direction;
        assertTrue(new SwipeDismissCallback(behavior).a(view, null));
        assertEquals(0f, view.getAlpha(), 0f);
        return view;
    }

    @Test
    public void dismissMovesViewOffByItsWidth() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        assertEquals(100, swiped(behavior, 0, View.LAYOUT_DIRECTION_LTR).getLeft());
        assertEquals(-100, swiped(behavior, 1, View.LAYOUT_DIRECTION_LTR).getLeft());
        assertEquals(-100, swiped(behavior, 0, View.LAYOUT_DIRECTION_RTL).getLeft());
        assertEquals(100, swiped(behavior, 1, View.LAYOUT_DIRECTION_RTL).getLeft());
        List<View> dismissed = new ArrayList<>();
        behavior.listener = dismissed::add;
        assertEquals(List.of(swiped(behavior, 2, View.LAYOUT_DIRECTION_LTR)), dismissed);

        View kept = new View(RuntimeEnvironment.getApplication());
        SwipeDismissBehavior refusing = new SwipeDismissBehavior() {
            @Override
            public boolean s(View view) {
                return false;
            }
        };
        assertFalse(new SwipeDismissCallback(refusing).a(kept, null));
        assertEquals(1f, kept.getAlpha(), 0f);
    }

    @Test
    public void bytesAreBuiltOnceUntilCollected() {
        int[] built = {0};
        CachedBytesAdapter adapter = new CachedBytesAdapter(new byte[0]) {
            @Override
            public byte[] createBytes() {
                built[0]++;
                return new byte[]{1, 2};
            }
        };
        byte[] first = adapter.R();
        assertSame(first, adapter.R());
        assertEquals(1, built[0]);
        adapter.weakRef.clear(); // as the collector does
        adapter.R();
        assertEquals(2, built[0]);
    }
}
