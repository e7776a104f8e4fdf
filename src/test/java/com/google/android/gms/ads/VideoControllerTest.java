/*
 * Checks how VideoController delivers lifecycle callbacks to an iv stub whose a(jk) records every
 * argument it receives. Callbacks set before a stub is given should arrive once it is given, and
 * later ones should go straight through. Null callbacks must raise a NullPointerException with a
 * fixed message. A RemoteException thrown by the stub must be logged with its cause instead of
 * propagating.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.RemoteException;

import com.google.android.gms.b.iv;
import com.google.android.gms.b.jk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest {
    /**
     * Each delivery adds one entry, so the size counts how many times the stub was called.
     */
    private final List<jk> received = new ArrayList<jk>();
    private final iv controller = new iv() {
        @Override
        public void a(jk callbacks) {
            received.add(callbacks);
        }
    };
    /**
     * An empty implementation is enough, because only the delivery is counted.
     */
    private final VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks() {
    };

    @Test
    public void callbacksSetBeforeAControllerReachItWhenAttached() {
        VideoController video = new VideoController();
        video.setVideoLifecycleCallbacks(callbacks);
        // No stub is attached yet, so nothing may have been delivered.
        assertEquals(0, received.size());
        video.a(controller);
        assertSame(controller, video.a());
        // The callbacks set earlier reach the stub exactly once, when it is attached.
        assertEquals(1, received.size());
        // With a controller attached, new callbacks go straight to it.
        video.setVideoLifecycleCallbacks(callbacks);
        assertEquals(2, received.size());
    }

    @Test
    public void nullCallbacksThrowWithTheirMessage() {
        try {
            // fail() runs only if no exception is thrown; the catch then checks the message text.
            new VideoController().setVideoLifecycleCallbacks(null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("VideoLifecycleCallbacks may not be null.", e.getMessage());
        }
    }

    @Test
    public void remoteExceptionIsLoggedNotThrown() {
        VideoController video = new VideoController();
        // This stub throws on every delivery, to exercise the error path.
        video.a(new iv() {
            @Override
            public void a(jk callbacks) throws RemoteException {
                throw new RemoteException("gone");
            }
        });
        video.setVideoLifecycleCallbacks(callbacks);
        // Reads the newest log entry, the one that the setVideoLifecycleCallbacks call above is
        // expected to write.
        ShadowLog.LogItem item = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals("Unable to call setVideoLifecycleCallbacks on video controller.", item.msg);
        // The logged throwable is the stub's own exception, so its message survives.
        assertEquals("gone", item.throwable.getMessage());
    }
}
