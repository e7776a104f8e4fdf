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

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Reaction search: lists the reactions of table 0 that hold every substance that the user typed.
 */
public class Search extends AppCompatActivity {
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
        setTitle(getString(R.string.Search));
        setContentView(R.layout.activity_search);
        inputView = (EditText) findViewById(R.id.tsearch);
        resultView = (TextView) findViewById(R.id.fsearch);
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

    public void rsearch(View v) {
        String input = inputView.getText().toString();
        if (input.equals(""))
            return;
        // Substances joined by "+" read as one side of a reaction.
        Set<String> wanted = Koef.sides(input).get(0);
        String result = "";
        for (String reaction : app.tables[0]) {
            Set<String> substances = new HashSet<String>();
            for (Set<String> side : Koef.sides(reaction))
                substances.addAll(side);
            if (substances.containsAll(wanted))
                result += reaction + "\n\n";
        }
        resultView.setText(result.equals("") ? " -----" : result);
    }
}
