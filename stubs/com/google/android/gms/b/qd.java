// Stand-in for the ads SDK (an ad service, not rebuilt): only what the app calls.
package com.google.android.gms.b;

/** Marks a class of the SDK; it has no effect. */
public @interface qd {
}
