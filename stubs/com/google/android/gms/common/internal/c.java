// Stand-in for the ads SDK (an ad service, not rebuilt): only what the app calls.
package com.google.android.gms.common.internal;

/** Argument checks. */
public final class c {
    private c() {
    }

    /** Throws a NullPointerException with the message when the reference is null. */
    public static <T> T a(T reference, Object message) {
        if (reference == null)
            throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
