/*
 * Opens the information screens from MainActivity's drawer menu and buttons, and checks their
 * titles and the start of their texts in Russian. It also checks that the home arrow finishes a
 * screen with the slide back. A second test sets English and the light theme, then checks every
 * screen's title and theme. text digs the first TextView out of a screen's content.
 */
package com.pritefen.chemicatlight;

import static com.pritefen.chemicatlight.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    private static String text(Activity screen) {
        // The screen's text is the first child of the content view, or the first child of that
        // when it is a container, such as a scrolling wrapper.
        View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        if (root instanceof ViewGroup)
            root = ((ViewGroup) root).getChildAt(0);
        return ((TextView) root).getText().toString();
    }

    @Test
    public void policyAboutAndTheoryShowTheirTexts() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.conf, 0);
        Conf conf = follow(main, Conf.class);
        assertEquals("Политика конфиденциальности", conf.getTitle().toString());
        assertTrue(text(conf).contains("рекламы"));

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.appchemy, 0);
        assertTrue(text(follow(main, Appchemy.class)).startsWith("Appchemy"));

        // Some screens open from buttons on the main layout rather than from the drawer.
        main.findViewById(R.id.button6).performClick();
        Razrab razrab = follow(main, Razrab.class);
        assertEquals("О разработчике", razrab.getTitle().toString());
        assertTrue(text(razrab).startsWith("Pritefen"));

        main.findViewById(R.id.button8).performClick();
        Obuch obuch = follow(main, Obuch.class);
        assertEquals("Теория", obuch.getTitle().toString());
        // The theory text includes the worked molar mass of water, 2·1 + 16 = 18.
        assertTrue(text(obuch).contains("M(H2O) = 2·1 + 16 = 18"));

        // The home arrow leaves with the slide back.
        shadowOf(obuch).clickMenuItem(android.R.id.home);
        assertTrue(obuch.isFinishing());
        // right_in as the enter animation shows that the home arrow went through onBackPressed.
        assertEquals(R.anim.right_in, shadowOf(obuch).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void everyScreenOpensInEnglishWithTheLightTheme() {
        // Any non-empty "theme" value selects AppTheme1, as PrefScreen shows for its subclasses;
        // "light" is one such value.
        Screens.prefs().edit().putString("language", "en").putString("theme", "light").commit();
        // screens and titles are parallel arrays: index i of titles is the English title expected
        // for screens[i].
        Class<?>[] screens = {CMM.class, CPP.class, Ras.class, Indicators.class, Tests.class, Appchemy.class, Conf.class, Settings.class, Razrab.class, Koef.class, Obuch.class, Search.class};
        String[] titles = {"Molar mass", "Chains of transformations", "Solvent miscibility", "Indicators", "Tests", "Appchemy", "Privacy policy", "Settings", "About the developer", "Coefficients", "Theory", "Reaction search"};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = (Activity) Robolectric.setupActivity(screens[i].asSubclass(Activity.class));
            assertEquals(titles[i], screen.getTitle().toString());
            // Every screen must report AppTheme1, so each one is expected to apply the theme pref
            // the way PrefScreen does.
            assertEquals(R.style.AppTheme1, (int) shadowOf(screen).callGetThemeResId());
        }
    }
}
