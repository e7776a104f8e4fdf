package com.pritefen.chemicatlight;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Coefficients: finds the reaction of table 0 with the substances that the user typed.
 */
public class Koef extends AppCompatActivity {
    EditText inputView;
    TextView resultView;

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
        setTitle(getString(R.string.Koef));
        setContentView(R.layout.activity_koef);
        inputView = (EditText) findViewById(R.id.tkoef);
        resultView = (TextView) findViewById(R.id.fkoef);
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

    public void rkoef(View v) {
        String input = inputView.getText().toString();
        if (input.equals(""))
            return;
        String result = " -----";
        for (String reaction : app.tables[0])
            if (sides(reaction).equals(sides(input))) {
                result = reaction;
                break;
            }
        resultView.setText(result);
    }

    /**
     * The substances of each side of a reaction, in lower case and without coefficients: 2Na+Cl2=2NaCl
     * gives [{na, cl2}, {nacl}].
     */
    static List<Set<String>> sides(String reaction) {
        List<Set<String>> sides = new ArrayList<Set<String>>();
        for (String side : reaction.replaceAll("\\s", "").split("=")) {
            Set<String> substances = new HashSet<String>();
            for (String substance : side.split("\\+"))
                substances.add(substance.replaceFirst("^\\d+", "").toLowerCase());
            sides.add(substances);
        }
        return sides;
    }
}
