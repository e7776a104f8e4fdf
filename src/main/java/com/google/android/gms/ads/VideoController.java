/*
 * Keeps a controller and a lifecycle callbacks object under one lock and pairs them in either
 * order. Setting callbacks stores them and, once a controller exists, wraps them in a jk and
 * passes them on. Setting a controller later repeats that hand-off with the stored callbacks.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.b.iv;
import com.google.android.gms.b.jk;
import com.google.android.gms.b.qd;
import com.google.android.gms.b.uc;
import com.google.android.gms.common.internal.Preconditions;

@qd
public final class VideoController {
    private iv controller;
    private VideoLifecycleCallbacks videoLifecycleCallbacks;
    /**
     * Guards both fields; every read and write of them in this class runs inside a block on this
     * object.
     */
    private final Object lock = new Object();

    public static abstract class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }

    public iv a() {
        iv controller;
        synchronized (this.lock) {
            controller = this.controller;
        }
        return controller;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks) {
        Preconditions.checkNotNull(videoLifecycleCallbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.lock) {
            this.videoLifecycleCallbacks = videoLifecycleCallbacks;
            if (this.controller == null) {
                return;
            }
            try {
                this.controller.a(new jk(videoLifecycleCallbacks));
            } catch (RemoteException e) {
                uc.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
            }
        }
    }

    public void a(iv controller) {
        synchronized (this.lock) {
            this.controller = controller;
            if (this.videoLifecycleCallbacks != null) {
                // This runs while the thread already holds the lock; Java monitors are reentrant,
                // so the nested synchronized block does not deadlock.
                setVideoLifecycleCallbacks(this.videoLifecycleCallbacks);
            }
        }
    }
}
