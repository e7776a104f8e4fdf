package com.pritefen.chemicatlight;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import java.util.Locale;

/**
 * A short theory of the chemistry that the tools use.
 */
public class Obuch extends AppCompatActivity {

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
        Locale loc = new Locale(sharedPref.getString("language", ""));
        Locale.setDefault(loc);
        conf.locale = loc;
        getBaseContext().getResources().updateConfiguration(conf, null);
        if (!sharedPref.getString("theme", "").equals(""))
            setTheme(R.style.AppTheme1);
        setTitle(getString(R.string.Obuch));
        setContentView(R.layout.activity_obuch);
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
