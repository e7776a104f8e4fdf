// Stand-in for the ads SDK (an ad service, not rebuilt): only what the app calls.
package com.google.android.gms.ads;

/** Receives ad events; onAdClosed() is called when an interstitial closes. */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
