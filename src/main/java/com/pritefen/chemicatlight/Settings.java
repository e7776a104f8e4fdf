/*
 * Hosts the preference screen from R.xml.preferences inside the R.id.settings container. Its
 * entries are stored in the default shared preferences that PrefScreen reads on every screen's
 * creation.
 */
package com.pritefen.chemicatlight;

import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * The language (pref "language") and the theme (pref "theme") that every screen reads.
 */
public class Settings extends PrefScreen {

    public Settings() {
        super(R.string.Settings, R.layout.activity_settings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().replace(R.id.settings, new SettingsFragment()).commit();
    }

    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Changes made here take effect on screens created later, since PrefScreen reads the
            // prefs only in onCreate.
            addPreferencesFromResource(R.xml.preferences);
        }
    }
}
