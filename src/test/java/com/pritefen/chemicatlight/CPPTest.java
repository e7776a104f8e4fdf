/*
 * Exercises the transformation-chain screen CPP in both of its modes. Offline, both network types
 * are cleared, and each "A=B" step of the typed chain is matched against the stored reactions and
 * numbered in the result. Online, a chain is sent to a web search page in the screen's WebView and
 * the button is disabled. open sets up the connectivity and the activity, start also gives the
 * input the focus, and solve types, clicks and idles before it reads the result.
 */
package com.pritefen.chemicatlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CPPTest {

    private static ActivityController<CPP> open(boolean online) {
        if (!online) {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Clearing both mobile and Wi-Fi leaves the screen with no network, so it starts in
            // offline mode.
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        }
        return Robolectric.buildActivity(CPP.class).setup();
    }

    private static CPP start(boolean online) {
        CPP cpp = open(online).get();
        // The user taps the field (Robolectric tracks the focus apart from the views).
        shadowOf(cpp).setCurrentFocus(cpp.inputView);
        return cpp;
    }

    private static String solve(CPP cpp, String chain) {
        cpp.inputView.setText(chain);
        cpp.searchButton.performClick();
        // Screens.idle(0) runs after the click so that the posted result is in the view before it
        // is read.
        Screens.idle(0);
        return cpp.resultView.getText().toString();
    }

    @Test
    public void offlineSolvesEachStepOfAChain() {
        // AsyncTasks then run synchronously on the calling thread, so solve sees the finished
        // result without extra waiting.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CPP cpp = start(false);
        assertFalse(cpp.isOnline);
        // A chain of three substances gives two steps: Na→NaCl and NaCl→AgCl, each followed by a
        // blank line.
        assertEquals("1) 2Na+Cl2=2NaCl\n\n2) NaCl+AgNO3=AgCl+NaNO3\n\n", solve(cpp, "Na=NaCl=AgCl"));
        // A step with no stored reaction still gets its number and the " -----" mark.
        assertEquals("1)  -----\n\n", solve(cpp, "Na=AgCl"));
        // Input without "=" does nothing.
        assertEquals("", solve(cpp, "NaCl"));
    }

    @Test
    public void leavingOfflineStopsTheSubscriptTimer() {
        ActivityController<CPP> controller = open(false);
        CPP cpp = controller.get();
        cpp.inputView.setText("H2O");
        controller.pause().stop().destroy();
        Screens.idle(1000);
        // Text typed offline is expected to leave one subscript pass pending that never runs once
        // the screen is destroyed.
        assertEquals(1, cpp.subscriptPending);
    }

    @Test
    public void onlineLoadsTheSearchPage() {
        CPP cpp = start(true);
        assertTrue(cpp.isOnline);
        solve(cpp, "NaCl");
        // Input without "=" starts no search, so the button stays enabled.
        assertTrue(cpp.searchButton.isEnabled());
        solve(cpp, "Na=NaCl");
        String url = shadowOf(cpp.webView).getLastLoadedUrl();
        // The "=" of the chain reaches the query URL encoded as %3D.
        assertTrue(url, url.startsWith("http://www.nigma.ru/?s=Na%3DNaCl&"));
        // The button stays disabled while the page loads, which blocks repeat searches.
        assertFalse(cpp.searchButton.isEnabled());
    }
}
