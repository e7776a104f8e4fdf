/*
 * Lists every reaction of app.tables[0] whose substances, taken from both sides, include all those
 * the user typed. Koef.sides parses the input and each reaction, so coefficients, spaces and
 * letter case are ignored.
 */
package com.pritefen.chemicatlight;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * Reaction search: lists the reactions of table 0 that hold every substance that the user typed.
 */
public class Search extends PrefScreen {
    EditText inputView;
    TextView resultView;

    public Search() {
        super(R.string.Search, R.layout.activity_search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputView = (EditText) findViewById(R.id.tsearch);
        resultView = (TextView) findViewById(R.id.fsearch);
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
            // Both sides are merged, so "NaCl+AgNO3=AgCl+NaNO3" gives {nacl, agno3, agcl, nano3},
            // and a substance on either side matches. The coefficient in "2NaCl" is stripped, so
            // it still matches "nacl".
            for (Set<String> side : Koef.sides(reaction))
                substances.addAll(side);
            if (substances.containsAll(wanted))
                result += reaction + "\n\n";
        }
        // Matches are separated by blank lines; when no reaction matches, " -----" is shown
        // instead.
        resultView.setText(result.equals("") ? " -----" : result);
    }
}
