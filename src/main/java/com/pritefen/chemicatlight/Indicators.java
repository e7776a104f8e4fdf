/*
 * Screen that shows the activity_indicators layout after applying the stored language and theme.
 * It replaces the image with the indru drawable when the default locale string contains "ru".
 */
package com.pritefen.chemicatlight;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;

import java.util.Locale;

public class Indicators extends AppCompatActivity {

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
        // The stored language becomes both the default locale and the resources' configuration
        // before the layout is set, so the strings and the locale test below use it.
        Locale loc = new Locale(sharedPref.getString("language", ""));
        Locale.setDefault(loc);
        conf.locale = loc;
        getBaseContext().getResources().updateConfiguration(conf, null);
        if (!sharedPref.getString("theme", "").equals(""))
            setTheme(R.style.AppTheme1);
        setTitle(this.getString(R.string.Nav3));
        setContentView(R.layout.activity_indicators);
        ImageView imgView = (ImageView) findViewById(R.id.imageView);
        // Case-insensitive substring test: "ru" and "ru_RU" match, as does any locale string
        // containing those letters.
        if (Locale.getDefault().toString().matches("(?i:.*ru.*)"))
            imgView.setImageResource(R.drawable.indru);
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
