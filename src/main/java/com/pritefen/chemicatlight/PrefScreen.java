/*
 * Base activity for the simple screens, whose constructors pass a title and a layout resource.
 * onCreate reads the "language" pref into the default locale and the resource configuration, and
 * switches to AppTheme1 when "theme" is non-empty. Only then does it set the title and the content
 * view, so both resolve in the chosen language and theme. Back and the toolbar home arrow both end
 * in onBackPressed, which finishes the screen with the right_in/right_out slide.
 */
package com.pritefen.chemicatlight;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import java.util.Locale;

/**
 * What Conf, Razrab, Obuch, Settings, Koef and Search share: prefs "language" and "theme" applied
 * before the screen's title and layout, and back or the home arrow leaving with the slide back.
 */
abstract class PrefScreen extends AppCompatActivity {
    /**
     * Fixed per subclass; onCreate uses them only after the locale and theme are applied.
     */
    private final int titleId;
    private final int layoutId;

    PrefScreen(int titleId, int layoutId) {
        this.titleId = titleId;
        this.layoutId = layoutId;
    }

    /**
     * The transition is set right after finish, because overridePendingTransition only affects the
     * transition that was just started or finished.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        Configuration conf = new Configuration();
        // The locale must be in place before setTitle and setContentView below, or the title and
        // the inflated texts resolve in the previous language.
        Locale loc = new Locale(sharedPref.getString("language", ""));
        Locale.setDefault(loc);
        conf.locale = loc;
        getBaseContext().getResources().updateConfiguration(conf, null);
        // Any non-empty value selects AppTheme1, and setTheme has to run before setContentView so
        // that the views inflate with it.
        if (!sharedPref.getString("theme", "").equals(""))
            setTheme(R.style.AppTheme1);
        setTitle(getString(titleId));
        setContentView(layoutId);
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow goes through onBackPressed so that it leaves with the same slide as
            // the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
