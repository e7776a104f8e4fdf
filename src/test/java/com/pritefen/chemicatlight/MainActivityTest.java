/*
 * Robolectric tests of the main screen. Each test starts MainActivity, clicks buttons or drawer
 * items, and inspects the intent the shadow recorded as started. Preferences written before
 * start() ("rek", "language") change what startup does. Repeated start() calls within one test
 * count as launches, which the rate-dialog test relies on. The InterstitialAd used here is marked
 * loaded by loadAd, and show() clears that flag and calls the listener's onAdClosed at once.
 */
package com.pritefen.chemicatlight;

import static com.pritefen.chemicatlight.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setupActivity runs the activity through create, start and resume, and each call counts as a
     * new launch.
     */
    private static MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Removes and returns a started intent, so each intent can be read only once. That is why the
     * loops read it after every click.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTheMainScreen() {
        MainActivity activity = start();
        assertEquals("Химический помощник", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
        assertNotNull(((TextView) activity.findViewById(R.id.textView2)).getTypeface());
        assertNotNull(activity.findViewById(R.id.adView));
        // The 8 menu items are the six screens plus PRO and share, which eachDrawerItemDoesItsJob
        // covers.
        assertEquals(8, ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button8).getVisibility());
    }

    @Test
    public void eachToolButtonStartsItsScreen() {
        MainActivity activity = start();
        int[] buttons = {R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button8, R.id.button6};
        // Parallel to buttons: the button at index i must start the screen at index i.
        Class<?>[] screens = {CPP.class, Koef.class, Search.class, Tests.class, Obuch.class, Razrab.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(activity).getComponent().getClassName());
        }
    }

    @Test
    public void toCmmOpensCmmThroughTheInterstitialOrDirectly() {
        MainActivity activity = start();
        activity.findViewById(R.id.button1).performClick();
        assertEquals(CMM.class.getName(), next(activity).getComponent().getClassName());
        // The interstitial's close listener loaded the next one.
        assertTrue(activity.interstitialAd.isLoaded());

        // The replacement never had loadAd called and has no listener, so isLoaded() is false and
        // the click must start CMM without the ad.
        activity.interstitialAd = new InterstitialAd(activity);
        activity.findViewById(R.id.button1).performClick();
        assertEquals(CMM.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void eachDrawerItemDoesItsJob() {
        MainActivity activity = start();
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        int[] items = {R.id.rastv, R.id.indicators, R.id.conf, R.id.settings, R.id.razrab, R.id.appchemy};
        Class<?>[] screens = {Ras.class, Indicators.class, Conf.class, Settings.class, Razrab.class, Appchemy.class};
        for (int i = 0; i < items.length; i++) {
            // Flags 0 dispatch the item to the navigation listener, just as a tap would.
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), next(activity).getComponent().getClassName());
        }

        nav.getMenu().performIdentifierAction(R.id.PRO, 0);
        assertEquals("market://details?id=com.pritefen.pritefen", next(activity).getDataString());

        nav.getMenu().performIdentifierAction(R.id.share, 0);
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.pritefen.chemicatlight"));
    }

    @Test
    public void storePageFallsBackToTheWebWithoutAStoreApp() {
        MainActivity activity = start();
        // With checkActivities(true), startActivity throws when nothing resolves the intent. Only
        // the http URL is registered, so the market intent fails and the app must fall back to the
        // web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://play.google.com/store/apps/details?id=com.pritefen.pritefen"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.PRO, 0);
        assertEquals(web.getDataString(), next(activity).getDataString());
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        MainActivity activity = start();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Passing false for animate opens the drawer at once, so the first back press finds it
        // open.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // Runs the callbacks the closing drawer scheduled.
        Screens.idle(1000);
        // No frame is drawn here: settle the closing drawer as a frame would.
        drawer.computeScroll();
        Screens.idle(0);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // With the drawer closed, the second back press finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rekFlagShowsOneExtraInterstitialAndIsReset() {
        prefs().edit().putInt("rek", 1).commit();
        MainActivity activity = start();
        // Startup consumed the flag and reset it to 0.
        assertEquals(0, prefs().getInt("rek", -1));
        final boolean[] shown = {false};
        // Swapped in after start, so the delayed show uses this subclass, which only records the
        // call instead of reporting a close.
        activity.rekInterstitialAd = new InterstitialAd(activity) {
            @Override
            public void show() {
                shown[0] = true;
            }
        };
        activity.rekInterstitialAd.loadAd(null);
        Screens.idle(2900);
        assertFalse(shown[0]);
        Screens.idle(200);
        // The show fires after more than 2900 ms and by 3100 ms, so the delay lies in that window.
        assertTrue(shown[0]);
        // A launch with "rek" at 0 leaves the extra ad unset.
        assertNull(start().rekInterstitialAd);
    }

    @Test
    public void button8IsHiddenInEnglish() {
        prefs().edit().putString("language", "en").commit();
        MainActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.button8).getVisibility());
        assertEquals("Chemistry Helper", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
    }

    @Test
    public void rateDialogShowsOnTheFifthStartAndOpensTheStorePage() {
        // Preferences persist across launches in one test, so these four launches count and none
        // shows the dialog.
        for (int i = 0; i < 4; i++)
            start();
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle(0);
        // The positive button opens this app's own market page.
        assertEquals("market://details?id=com.pritefen.chemicatlight", next(activity).getDataString());
        // Clears the latest dialog so a dialog shown on the next launch can be detected.
        ShadowDialog.reset();
        start();
        // After the user rated, a later launch shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
