// Stand-in for the ads SDK (an ad service, not rebuilt): only what the app calls.
package com.google.android.gms.b;

import com.google.android.gms.ads.VideoController;

/** Wraps the video lifecycle callbacks handed to a controller. */
public class jk {
    private final VideoController.VideoLifecycleCallbacks callbacks;

    public jk(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
