package com.pritefen.chemicatlight;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Coefficients: finds the reaction of table 0 with the substances that the user typed.
 */
public class Koef extends PrefScreen {
    EditText inputView;
    TextView resultView;

    public Koef() {
        super(R.string.Koef, R.layout.activity_koef);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputView = (EditText) findViewById(R.id.tkoef);
        resultView = (TextView) findViewById(R.id.fkoef);
    }

    public void rkoef(View v) {
        String input = inputView.getText().toString();
        // Empty input leaves the previous result on screen.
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
        // split drops trailing empty strings, so both "Na+Cl2=" and input without "=" give one
        // side.
        for (String side : reaction.replaceAll("\\s", "").split("=")) {
            Set<String> substances = new HashSet<String>();
            for (String substance : side.split("\\+"))
                substances.add(substance.replaceFirst("^\\d+", "").toLowerCase());
            sides.add(substances);
        }
        return sides;
    }
}
