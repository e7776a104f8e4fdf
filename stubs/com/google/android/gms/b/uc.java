// Stand-in for the ads SDK (an ad service, not rebuilt): only what the app calls.
package com.google.android.gms.b;

import android.util.Log;

/** The SDK's logger. */
public final class uc {
    private uc() {
    }

    public static void b(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
