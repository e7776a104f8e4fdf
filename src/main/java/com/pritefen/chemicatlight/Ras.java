/*
 * Lets the user pick two entries from one shared list, in two spinners, and shows a fixed result
 * text for the chosen pair. onCreate first applies the stored language and theme preferences. It
 * then inflates the layout, fills both spinners from the same array resource and attaches a
 * selection listener to each. Each listener copies its spinner's current item into a field that
 * the other listener also reads, then calls updateResult. updateResult compares both fields
 * against the rass string resources and writes one of the ras string resources into the result
 * view. Leaving the screen, by the back key or the action bar home button, finishes it with a
 * slide animation.
 */
package com.pritefen.chemicatlight;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

/**
 * The three fields below are the only state shared between the two spinner listeners and
 * updateResult. Nothing here persists them, so a recreated activity starts again from the defaults
 * until the spinners report their selections.
 */
public class Ras extends AppCompatActivity {
    /**
     * Target of every updateResult write. It is assigned in onCreate right after setContentView
     * and before either spinner gets its listener, so every selection callback that reaches
     * updateResult finds it already set.
     */
    TextView resultView;
    /**
     * Text of the first spinner's current item, compared with equals against the rass strings. The
     * literal default only lasts until the first spinner's selection callback overwrites it. Until
     * then, if the literal matches no rass string in the active locale, no condition in
     * updateResult fires and the view keeps its layout text.
     */
    String firstChoice = "Ацетон";
    /**
     * Text of the second spinner's current item. It plays the same role as firstChoice, but in the
     * second position of each comparison, which matters for the order-dependent pairs in
     * updateResult.
     */
    String secondChoice = "Ацетон";
    /**
     * Colour applied to the shown item of either spinner on every selection. onCreate sets it from
     * the theme preference before any listener is attached, so the callbacks never read it unset.
     */
    int textColor;

    // Shows the result text for the pair picked in the two spinners; later matches override earlier ones
    public void updateResult() {
        // Same-entry pairs come first: picking the same rass entry in both spinners always shows
        // ras1. The whole method keeps one rule across all 22 keys, rass1 to rass22: as long as
        // their texts differ, each ordered pair of entries meets exactly one condition. The one
        // exception is rass9 with itself, which meets two conditions that both set ras1. So the
        // order of the blocks only matters if two resource strings share the same text. Each
        // getString call resolves in the locale that onCreate applied.
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass2)))
            resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass3)))
            resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass22)))
            resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass4)))
            resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass5)))
            resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass6)))
            resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass7)))
            resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass8)))
            resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass9)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass10)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass11)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass12)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass13)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass14)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass15)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass16)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass17)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass18)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass19)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass20)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass21)))
             resultView.setText(getString(R.string.ras1));

        // From here on, each block pairs one entry with every entry after it, in the fixed order
        // rass1, rass2, rass3, rass22, rass4 up to rass21. && binds tighter than ||, so each
        // two-line test reads as (first is A and second is B) or (first is B and second is A), and
        // the result does not depend on spinner order. For example, first rass2 and second rass1
        // fails the left half, passes the right half, and shows ras1.
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass2)) ||
                firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass3)) ||
                firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass22)) ||
                firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass4)) ||
                firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass5)) ||
                firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass6)) ||
                firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass7)) ||
                firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass8)) ||
                firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass9)) ||
                firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass10)) ||
                firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass11)) ||
                firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass12)) ||
                firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass13)) ||
                firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        // In the rass1 row, rass14 is the only partner that gives ras2; every other partner of
        // rass1 shows ras1. Changing one entry of this table means editing the single condition
        // for that pair. A second condition added for the same pair would silently win, because it
        // sits later in the method.
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass14)) ||
                firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass15)) ||
                firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass16)) ||
                firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass17)) ||
                firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass18)) ||
                firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass1)) && secondChoice.equals(getString(R.string.rass21)) ||
                firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass1)))
             resultView.setText(getString(R.string.ras1));

        // This is the first order-dependent pair. It uses two single-direction tests instead of
        // one || test, so the result depends on which spinner holds which entry. Worked case:
        // first rass2 and second rass3 shows ras3; swapping the spinners makes the next test match
        // and shows ras4 instead. ras3, ras4 and ras6 are only ever set by tests of this
        // one-direction form.
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras3));
        // This is the mirror of the test above and must stay separate from it. Folding both
        // directions into one || test would give both orders the same text.
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras4));
        // The rest of the rass2 row goes back to order-free tests, apart from rass18. Against
        // rass22, rass6, rass7, rass9, rass11, rass12, rass16, rass17, rass19, rass20 and rass21
        // the result is ras1.
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass22)) ||
                firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras1));
        // rass2 gives ras2 with rass4, rass5, rass8, rass10, rass13, rass14 and rass15, in either
        // spinner order.
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass4)) ||
                firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass5)) ||
                firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass6)) ||
                firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass7)) ||
                firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass8)) ||
                firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass9)) ||
                firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass10)) ||
                firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass11)) ||
                firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass12)) ||
                firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass13)) ||
                firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass14)) ||
                firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass15)) ||
                firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass16)) ||
                firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass17)) ||
                firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras1));
        // rass2 against rass18 is order-dependent, with the texts the other way round from rass2
        // against rass3. Here rass2 first shows ras4, and rass18 first, in the next test, shows
        // ras3.
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass18)))
             resultView.setText(getString(R.string.ras4));
        if (firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras3));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass2)) && secondChoice.equals(getString(R.string.rass21)) ||
                firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass2)))
             resultView.setText(getString(R.string.ras1));

        // The rass3 row, still in the fixed order that places rass22 before rass4. rass3 shows
        // ras1 with rass22, with every key from rass5 to rass16, and with rass18 and rass19. It
        // shows ras2 with rass4, rass20 and rass21. Only rass17 depends on order.
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass22)) ||
                firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass4)) ||
                firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass5)) ||
                firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass6)) ||
                firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass7)) ||
                firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass8)) ||
                firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass9)) ||
                firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass10)) ||
                firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass11)) ||
                firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass12)) ||
                firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass13)) ||
                firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass14)) ||
                firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass15)) ||
                firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass16)) ||
                firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras1));
        // With rass3 first and rass17 second the result is ras3; the reverse order, in the next
        // test, is ras4.
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass17)))
             resultView.setText(getString(R.string.ras3));
        if (firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras4));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass18)) ||
                firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras1));
        // These two order-free tests end the rass3 row: rass3 with rass20 or rass21 gives ras2
        // whichever spinner holds which.
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass3)) && secondChoice.equals(getString(R.string.rass21)) ||
                firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass3)))
             resultView.setText(getString(R.string.ras2));

        // The rass22 row covers rass4 to rass21, because the rass1, rass2 and rass3 pairings with
        // rass22 were already tested in their own rows. rass22 gives ras2 with rass4 and rass21
        // and ras1 with most others. Its order-dependent partners are rass14 and rass17.
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass4)) ||
                firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass22)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass5)) ||
                firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass22)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass6)) ||
                firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass22)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass7)) ||
                firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass22)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass8)) ||
                firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass22)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass9)) ||
                firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass22)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass10)) ||
                firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass22)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass11)) ||
                firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass22)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass12)) ||
                firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass22)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass13)) ||
                firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass22)))
             resultView.setText(getString(R.string.ras1));
        // Worked case: rass22 in the first spinner and rass14 in the second shows ras3, and the
        // opposite placement shows ras4. No other test names this pair, so nothing later
        // overwrites either text.
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass14)))
             resultView.setText(getString(R.string.ras3));
        if (firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass22)))
             resultView.setText(getString(R.string.ras4));
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass15)) ||
                firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass22)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass16)) ||
                firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass22)))
         resultView.setText(getString(R.string.ras1));
        // rass22 against rass17 follows the same pattern as against rass14: rass22 first gives
        // ras3, and rass17 first gives ras4.
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass17)))
         resultView.setText(getString(R.string.ras3));
        if (firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass22)))
             resultView.setText(getString(R.string.ras4));
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass18)) ||
                firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass22)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass22)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass22)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass22)) && secondChoice.equals(getString(R.string.rass21)) ||
                firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass22)))
             resultView.setText(getString(R.string.ras2));

        // The rass4 row sets ras2 more often than any other text. rass4 gives ras2 with rass5 to
        // rass11, rass13, rass15, rass16, rass18 and rass19. It gives ras1 only with rass12,
        // rass20 and rass21.
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass5)) ||
                firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass4)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass6)) ||
                firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass4)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass7)) ||
                firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass4)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass8)) ||
                firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass4)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass9)) ||
                firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass4)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass10)) ||
                firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass4)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass11)) ||
                firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass4)))
             resultView.setText(getString(R.string.ras2));
        // rass4 with rass12 is one of the three rass4 pairings that show ras1 rather than ras2. It
        // is still an order-free test.
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass12)) ||
                firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass4)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass13)) ||
                firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass4)))
             resultView.setText(getString(R.string.ras2));
        // rass4 first and rass14 second shows ras4; swapping them shows ras3. This is the other
        // text order from the rass22 and rass14 pair above, so each ordered pair has to be read on
        // its own rather than from a general pattern.
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass14)))
             resultView.setText(getString(R.string.ras4));
        if (firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass4)))
             resultView.setText(getString(R.string.ras3));
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass15)) ||
                firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass4)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass16)) ||
                firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass4)))
         resultView.setText(getString(R.string.ras2));
        // This is the first use of ras5, for rass4 with rass17 in either order. Every ras5 result
        // in the method comes from an order-free test like this one, as does every ras1 and ras2
        // result.
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass17)) ||
                firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass4)))
             resultView.setText(getString(R.string.ras5));
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass18)) ||
                firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass4)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass4)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass4)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass4)) && secondChoice.equals(getString(R.string.rass21)) ||
                firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass4)))
             resultView.setText(getString(R.string.ras1));

        // The rass5 row shows ras1 with every key from rass6 to rass16 and with rass18, rass19 and
        // rass20. The exceptions are rass17, order-free with ras2, and rass21, which depends on
        // order.
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass6)) ||
                firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass5)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass7)) ||
                firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass5)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass8)) ||
                firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass5)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass9)) ||
                firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass5)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass10)) ||
                firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass5)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass11)) ||
                firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass5)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass12)) ||
                firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass5)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass13)) ||
                firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass5)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass14)) ||
                firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass5)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass15)) ||
                firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass5)))
             resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass16)) ||
                firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass5)))
         resultView.setText(getString(R.string.ras1));
        // rass5 with rass17 is the only ras2 pairing in the rass5 row, and it holds for both
        // spinner orders.
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass17)) ||
                firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass5)))
             resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass18)) ||
                firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass5)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass5)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass5)))
         resultView.setText(getString(R.string.ras1));
        // rass5 first and rass21 second gives ras4; rass21 first and rass5 second gives ras3.
        // These two tests end the rass5 row.
        if (firstChoice.equals(getString(R.string.rass5)) && secondChoice.equals(getString(R.string.rass21)))
         resultView.setText(getString(R.string.ras4));
        if (firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass5)))
             resultView.setText(getString(R.string.ras3));

        // The rass6 row is ras1 for rass7 to rass16 and for rass18 to rass20. Its two
        // order-dependent partners are rass17 and rass21.
        if (firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass7)) ||
                firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass6)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass8)) ||
                firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass6)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass9)) ||
                firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass6)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass10)) ||
                firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass6)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass11)) ||
                firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass6)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass12)) ||
                firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass6)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass13)) ||
                firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass6)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass14)) ||
                firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass6)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass15)) ||
                firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass6)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass16)) ||
                firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass6)))
         resultView.setText(getString(R.string.ras1));
        // rass6 first and rass17 second shows ras4, and the mirrored order shows ras3.
        if (firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass17)))
         resultView.setText(getString(R.string.ras4));
        if (firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass6)))
         resultView.setText(getString(R.string.ras3));
        if (firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass18)) ||
                firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass6)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass6)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass6)))
         resultView.setText(getString(R.string.ras1));
        // rass6 against rass21 uses the same texts as against rass17: ras4 when rass6 is in the
        // first spinner, ras3 when it is in the second.
        if (firstChoice.equals(getString(R.string.rass6)) && secondChoice.equals(getString(R.string.rass21)))
         resultView.setText(getString(R.string.ras4));
        if (firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass6)))
         resultView.setText(getString(R.string.ras3));

        // The rass7 row is entirely order-free. It shows ras1 for every partner except rass14,
        // which gives ras5, and rass21, which gives ras2.
        if (firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass8)) ||
                firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass7)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass9)) ||
                firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass7)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass10)) ||
                firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass7)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass11)) ||
                firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass7)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass12)) ||
                firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass7)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass13)) ||
                firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass7)))
         resultView.setText(getString(R.string.ras1));
        // rass7 with rass14 shows ras5 regardless of which spinner holds which entry.
        if (firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass14)) ||
                firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass7)))
         resultView.setText(getString(R.string.ras5));
        if (firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass15)) ||
                firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass7)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass16)) ||
                firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass7)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass17)) ||
                firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass7)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass18)) ||
                firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass7)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass7)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass7)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass7)) && secondChoice.equals(getString(R.string.rass21)) ||
                firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass7)))
         resultView.setText(getString(R.string.ras2));

        // The rass8 row is order-free. It shows ras1 with rass9 to rass17 and with rass19, and
        // ras2 with rass18, rass20 and rass21.
        if (firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass9)) ||
                firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass8)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass10)) ||
                firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass8)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass11)) ||
                firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass8)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass12)) ||
                firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass8)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass13)) ||
                firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass8)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass14)) ||
                firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass8)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass15)) ||
                firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass8)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass16)) ||
                firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass8)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass17)) ||
                firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass8)))
         resultView.setText(getString(R.string.ras1));
        // rass8 with rass18 gives ras2. Together with rass20 and rass21 further down, these are
        // the only non-ras1 pairings in this row.
        if (firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass18)) ||
                firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass8)))
         resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass8)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass8)))
         resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass8)) && secondChoice.equals(getString(R.string.rass21)) ||
                firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass8)))
         resultView.setText(getString(R.string.ras2));

        // Both halves of this condition test the same pair, so it matches exactly when both
        // spinners hold rass9, just like the same-entry test near the top. Both set ras1, so the
        // shown text is the same whichever of the two runs last.
        if (firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass9)) ||
                firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass9)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass10)) ||
                firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass9)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass11)) ||
                firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass9)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass12)) ||
                firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass9)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass13)) ||
                firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass9)))
         resultView.setText(getString(R.string.ras1));
        // This is the first use of ras6. rass9 first and rass14 second gives ras6; the reverse
        // order, in the next test, gives ras3. ras6 appears only in one-direction tests like
        // these.
        if (firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass14)))
         resultView.setText(getString(R.string.ras6));
        if (firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass9)))
         resultView.setText(getString(R.string.ras3));
        if (firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass15)) ||
                firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass9)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass16)) ||
                firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass9)))
         resultView.setText(getString(R.string.ras1));
        // The rass9 and rass17 pair flips the texts compared with rass9 and rass14. Here rass9
        // first gives ras3, and rass17 first gives ras6.
        if (firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass17)))
         resultView.setText(getString(R.string.ras3));
        if (firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass9)))
         resultView.setText(getString(R.string.ras6));
        if (firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass18)) ||
                firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass9)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass9)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass9)))
         resultView.setText(getString(R.string.ras1));
        // rass9 first and rass21 second shows ras3, and rass21 first shows ras4. This ends the
        // rass9 row; the partners not tested one-way in this row all give ras1.
        if (firstChoice.equals(getString(R.string.rass9)) && secondChoice.equals(getString(R.string.rass21)))
         resultView.setText(getString(R.string.ras3));
        if (firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass9)))
         resultView.setText(getString(R.string.ras4));

        // The rass10 row is order-free. It shows ras1 with rass11 to rass16, rass18 and rass19,
        // ras2 with rass17 and rass21, and ras5 with rass20.
        if (firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass11)) ||
                firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass10)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass12)) ||
                firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass10)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass13)) ||
                firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass10)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass14)) ||
                firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass10)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass15)) ||
                firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass10)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass16)) ||
                firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass10)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass17)) ||
                firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass10)))
         resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass18)) ||
                firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass10)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass10)))
         resultView.setText(getString(R.string.ras1));
        // rass10 with rass20 in either order is the only ras5 result in the rass10 row.
        if (firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass10)))
         resultView.setText(getString(R.string.ras5));
        if (firstChoice.equals(getString(R.string.rass10)) && secondChoice.equals(getString(R.string.rass21)) ||
                firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass10)))
         resultView.setText(getString(R.string.ras2));

        // Every rass11 pairing tested in this row, rass12 through rass21, shows ras1. Earlier rows
        // already decided rass11 against the keys listed before it.
        if (firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass12)) ||
                firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass11)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass13)) ||
                firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass11)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass14)) ||
                firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass11)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass15)) ||
                firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass11)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass16)) ||
                firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass11)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass17)) ||
                firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass11)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass18)) ||
                firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass11)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass11)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass11)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass11)) && secondChoice.equals(getString(R.string.rass21)) ||
                firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass11)))
         resultView.setText(getString(R.string.ras1));

        // rass12 with rass13 shows ras5 in either order. The rass12 row otherwise gives ras1,
        // except for the one order-dependent partner, rass14.
        if (firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass13)) ||
                firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass12)))
             resultView.setText(getString(R.string.ras5));
        // rass12 first and rass14 second shows ras4; rass14 first and rass12 second shows ras6.
        if (firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass14)))
             resultView.setText(getString(R.string.ras4));
        if (firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass12)))
             resultView.setText(getString(R.string.ras6));
        if (firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass15)) ||
                firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass12)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass16)) ||
                firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass12)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass17)) ||
                firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass12)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass18)) ||
                firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass12)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass12)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass12)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass12)) && secondChoice.equals(getString(R.string.rass21)) ||
                firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass12)))
         resultView.setText(getString(R.string.ras1));

        // The rass13 row gives ras5 with rass14, ras1 with rass15 to rass19, and ras2 with rass20
        // and rass21. Every test in this row is order-free.
        if (firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass14)) ||
                firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass13)))
             resultView.setText(getString(R.string.ras5));
        if (firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass15)) ||
                firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass13)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass16)) ||
                firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass13)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass17)) ||
                firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass13)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass18)) ||
                firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass13)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass13)))
         resultView.setText(getString(R.string.ras1));
        // These last two rass13 tests both give ras2, for rass20 and for rass21.
        if (firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass13)))
         resultView.setText(getString(R.string.ras2));
        if (firstChoice.equals(getString(R.string.rass13)) && secondChoice.equals(getString(R.string.rass21)) ||
                firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass13)))
         resultView.setText(getString(R.string.ras2));

        // The rass14 row is order-free. It shows ras1 with rass15, rass16, rass18 and rass19, and
        // ras5 with rass17, rass20 and rass21.
        if (firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass15)) ||
                firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass14)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass16)) ||
                firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass14)))
         resultView.setText(getString(R.string.ras1));
        // rass14 with rass17 gives ras5, the same text the rass14 row uses for rass20 and rass21.
        if (firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass17)) ||
                firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass14)))
         resultView.setText(getString(R.string.ras5));
        if (firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass18)) ||
                firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass14)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass14)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass14)))
         resultView.setText(getString(R.string.ras5));
        if (firstChoice.equals(getString(R.string.rass14)) && secondChoice.equals(getString(R.string.rass21)) ||
                firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass14)))
         resultView.setText(getString(R.string.ras5));

        // The rass15 row gives ras1 with rass16, rass18 and rass19, and ras5 with rass20 and
        // rass21. rass17 is its only order-dependent partner.
        if (firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass16)) ||
                firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass15)))
         resultView.setText(getString(R.string.ras1));
        // rass15 first and rass17 second shows ras4, and the mirrored placement shows ras3.
        if (firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass17)))
         resultView.setText(getString(R.string.ras4));
        if (firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass15)))
         resultView.setText(getString(R.string.ras3));
        if (firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass18)) ||
                firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass15)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass15)))
         resultView.setText(getString(R.string.ras1));
        // rass15 with rass20 or with rass21 gives ras5 in either order. These two tests close the
        // rass15 row.
        if (firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass15)))
         resultView.setText(getString(R.string.ras5));
        if (firstChoice.equals(getString(R.string.rass15)) && secondChoice.equals(getString(R.string.rass21)) ||
                firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass15)))
         resultView.setText(getString(R.string.ras5));

        // Every rass16 pairing left to test, rass17 through rass21, shows ras1 in either order.
        if (firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass17)) ||
                firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass16)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass18)) ||
                firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass16)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass19)) ||
                firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass16)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass16)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass16)) && secondChoice.equals(getString(R.string.rass21)) ||
                firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass16)))
         resultView.setText(getString(R.string.ras1));

        // The rass17 row mixes both kinds of test. rass18 and rass20 depend on order, rass19 gives
        // ras2, and rass21 gives ras1. rass17 first and rass18 second shows ras4; the reverse
        // shows ras3.
        if (firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass18)))
         resultView.setText(getString(R.string.ras4));
        if (firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass17)))
         resultView.setText(getString(R.string.ras3));
        // This two-line test is the order-free rass17 and rass19 case, giving ras2.
        if (firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass19)) ||
            firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass17)))
         resultView.setText(getString(R.string.ras2));
        // rass17 first and rass20 second shows ras6, and rass20 first and rass17 second shows
        // ras3.
        if (firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass20)))
         resultView.setText(getString(R.string.ras6));
        if (firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass17)))
         resultView.setText(getString(R.string.ras3));
        if (firstChoice.equals(getString(R.string.rass17)) && secondChoice.equals(getString(R.string.rass21)) ||
            firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass17)))
         resultView.setText(getString(R.string.ras1));

        // The rass18 row: rass19 gives ras1 and rass20 gives ras2, both in either order, and
        // rass21 depends on order.
        if (firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass19)) ||
            firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass18)))
         resultView.setText(getString(R.string.ras1));
        if (firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass20)) ||
            firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass18)))
         resultView.setText(getString(R.string.ras2));
        // rass18 first and rass21 second gives ras4; swapped, the result is ras3.
        if (firstChoice.equals(getString(R.string.rass18)) && secondChoice.equals(getString(R.string.rass21)))
         resultView.setText(getString(R.string.ras4));
        if (firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass18)))
         resultView.setText(getString(R.string.ras3));

        // rass19 with rass20 shows ras1 in either order.
        if (firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass20)) ||
                firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass19)))
         resultView.setText(getString(R.string.ras1));
        // rass19 first and rass21 second shows ras4; swapped, it shows ras3.
        if (firstChoice.equals(getString(R.string.rass19)) && secondChoice.equals(getString(R.string.rass21)))
         resultView.setText(getString(R.string.ras4));
        if (firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass19)))
         resultView.setText(getString(R.string.ras3));

        // This is the last distinct pair in the fixed order, rass20 with rass21, and it shows ras1
        // in either order. If neither choice equals any rass string, which can happen when the
        // spinner array text differs from these resources, no test fires and the result view keeps
        // whatever it showed before.
        if (firstChoice.equals(getString(R.string.rass20)) && secondChoice.equals(getString(R.string.rass21)) ||
                firstChoice.equals(getString(R.string.rass21)) && secondChoice.equals(getString(R.string.rass20)))
         resultView.setText(getString(R.string.ras1));
    }

    /**
     * Both the hardware back key and the action bar home button end up here, so they leave the
     * screen the same way.
     */
    @Override
    public void onBackPressed() {
     // finish comes first so that the transition requested next applies to this activity closing.
     finish();
        // Android only applies a pending transition override when it is called right after finish
        // or startActivity. Moving this call elsewhere drops the slide animation.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    /**
     * The order of the steps below matters. The locale and theme must be in place before setTitle,
     * getString and setContentView resolve resources and inflate views. resultView must be
     * assigned before the spinner listeners, which call updateResult, are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same preference store supplies both the language and the theme choice that follow.
        final SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(this);
        // A fresh Configuration carries only the locale set below when it is passed to
        // updateConfiguration.
        Configuration config = new Configuration();
        // The stored language value becomes the language of a new Locale; an absent preference
        // falls back to the given default.
        Locale locale = new Locale(sPref.getString("language",""));
        // Locale.setDefault changes the process-wide default, so it also affects locale-sensitive
        // formatting elsewhere in the app, not only this screen.
        Locale.setDefault(locale);
        config.locale = locale;
        // This pushes the locale into the base context's resources. The later getString calls,
        // including every one in updateResult, then return text in this language, and the spinner
        // array and rass strings are both read in it.
        getBaseContext().getResources().updateConfiguration(config, null);

        // Any non-empty theme value selects the alternate theme. setTheme has to run before
        // setContentView for the inflated views to pick it up.
        if (!sPref.getString("theme","").equals("")) {
            setTheme(R.style.AppTheme1);
            // This is the spinner item colour to pair with the alternate theme; the default theme
            // keeps the hint colour below.
            textColor = getResources().getColor(R.color.navdrawer);
        } else
        textColor = getResources().getColor(R.color.textColorhint);

        // This runs after the locale update, so the title resolves in the chosen language.
        setTitle(getString(R.string.Nav9label));

        // Layout inflation happens here, after the theme and locale are fixed; every findViewById
        // below depends on it.
        setContentView(R.layout.activity_ras);
        // This is assigned before the listeners exist, because a spinner can report its first
        // selection as soon as its adapter is set and laid out.
        resultView = (TextView) findViewById(R.id.textView5);

        // Declared final so the anonymous listener can read the spinner's selected item.
        final Spinner firstSpinner = (Spinner) findViewById(R.id.spinner2);
        // Both spinners load the same R.array.Ras entries through separate adapters. Their texts
        // must match the rass string resources exactly for updateResult to find a pair.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.Ras, android.R.layout.simple_spinner_item);
        // This uses the platform's dropdown row layout for the open list, while
        // simple_spinner_item shows the closed selection as a single TextView.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        firstSpinner.setAdapter(adapter);
        // This listener runs on each selection of the first spinner, including the initial one the
        // spinner reports, so the result view fills without user input.
        firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(textColor);
                ((TextView) parent.getChildAt(0)).setTextSize(20);
                // Index 0 of the spinner's children is the platform TextView that shows the
                // selection, so the cast holds; setTextSize(20) is in scaled pixels. The chosen
                // text then goes into the shared field before the lookup runs.
                firstChoice = firstSpinner.getSelectedItem().toString();
                // This re-runs the whole pair lookup with the other spinner's last known text,
                // which is still the field default if that spinner has not reported yet.
                updateResult();
            }

            // No selection leaves firstChoice and the shown result untouched.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The second spinner mirrors the first, but writes secondChoice, which decides the
        // direction in the order-dependent pairs.
        final Spinner secondSpinner = (Spinner) findViewById(R.id.spinner3);
        // This is a separate adapter over the same array, so both spinners offer the same entries
        // in the same order.
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.Ras, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        secondSpinner.setAdapter(adapter1);
        // This listener runs on each selection of the second spinner, including the first one it
        // reports after layout.
        secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(textColor);
                ((TextView) parent.getChildAt(0)).setTextSize(20);
                // The second spinner's shown TextView gets the same colour and size treatment as
                // the first. Its item text becomes the second operand of every comparison in
                // updateResult.
                secondChoice = secondSpinner.getSelectedItem().toString();
                // Whichever spinner reports last triggers the lookup with both current texts, so
                // the view always reflects the latest pair once both have reported.
                updateResult();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * This sends the action bar home item through the back path so it gets the same finish and
     * animation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home item is handled here; anything else goes to the superclass.
        switch (item.getItemId()) {
            // This is the platform id for the action bar's home or up button.
            case android.R.id.home:
                onBackPressed();
                return true;
            // Items not handled here are passed on so the superclass and any other menu handlers
            // still see them.
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
