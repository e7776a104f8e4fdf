/*
 * Robolectric test of the settings screen, reached through the drawer. It picks the second entry
 * of the first two list preferences and checks the stored values. It then checks that a fresh
 * MainActivity, and the CMM screen it opens, show English titles and the light theme.
 */
package com.pritefen.chemicatlight;

import static com.pritefen.chemicatlight.Screens.follow;
import static com.pritefen.chemicatlight.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.PreferenceFragment;
import android.support.design.widget.NavigationView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Taps the preference at the position and picks the entry in its list dialog. */
    private static void choose(Settings settings, int preference, int entry) {
        // The preference fragment lists preferences by position, so position 0 is the first
        // preference. The clicked view may be null because only the position is used.
        ListView list = ((PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.settings)).getListView();
        list.performItemClick(null, preference, 0);
        // Lets the list dialog show before it is fetched.
        Screens.idle(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(entry);
        // Runs the work the item click posted, so the new value is stored before it is read.
        Screens.idle(0);
    }

    @Test
    public void choosingEnglishAndTheLightThemeChangesTheScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.settings, 0);
        Settings settings = follow(main, Settings.class);
        // Before any change, the title is still in the default Russian.
        assertEquals("Настройки", settings.getTitle().toString());
        Screens.idle(0);
        choose(settings, 0, 1);
        // Position 0, entry 1 stores "en"; position 1, entry 1 stores "light", as the next
        // assertions check.
        choose(settings, 1, 1);
        assertEquals("en", prefs().getString("language", ""));
        assertEquals("light", prefs().getString("theme", ""));

        // Only a new launch reads the changed preferences.
        MainActivity english = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Chemistry Helper", ((TextView) english.findViewById(R.id.textView2)).getText().toString());
        english.findViewById(R.id.button1).performClick();
        CMM cmm = follow(english, CMM.class);
        assertEquals("Molar mass", cmm.getTitle().toString());
        // With the light theme, CMM reports needTheme as false.
        assertEquals(false, cmm.needTheme);
    }
}
