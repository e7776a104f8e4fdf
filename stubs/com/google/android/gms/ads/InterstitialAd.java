// Stand-in for the ads SDK (an ad service, not rebuilt): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that shows nothing: loadAd marks it loaded, and show() reports it closed at
 * once through the listener.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    /** Whether an ad is loaded and may be shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The real SDK displays the ad first instead.
     */
    public void show() {
        loaded = false;
        if (listener != null)
            listener.onAdClosed();
    }
}
