package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.b.iv;
import com.google.android.gms.b.jk;
import com.google.android.gms.b.qd;
import com.google.android.gms.b.uc;
import com.google.android.gms.common.internal.c;

@qd
public final class i {
    private iv b;
    private VideoLifecycleCallbacks c_3;
    private final Object a = new Object();

    public static abstract class VideoLifecycleCallbacks {
        public void a() {
        }
    }

    /**
     * The controller is read under the lock because it can be replaced from another thread.
     */
    public iv a() {
        iv controller;
        synchronized (this.a) {
            controller = this.b;
        }
        return controller;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks) {
        // Null callbacks are rejected before the lock is taken.
        c.a(videoLifecycleCallbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.a) {
            // The callbacks are stored even when there is no controller yet, so a later
            // a(controller) can apply them.
            this.c_3 = videoLifecycleCallbacks;
            if (this.b == null) {
                return;
            }
            try {
                this.b.a(new jk(videoLifecycleCallbacks));
            } catch (RemoteException e) {
                uc.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
            }
        }
    }

    public void a(iv controller) {
        // Calling setVideoLifecycleCallbacks while holding the lock is fine because Java monitors
        // are reentrant.
        synchronized (this.a) {
            this.b = controller;
            if (this.c_3 != null) {
                setVideoLifecycleCallbacks(this.c_3);
            }
        }
    }
}
