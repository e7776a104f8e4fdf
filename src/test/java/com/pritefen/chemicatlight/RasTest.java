/*
 * Robolectric tests of the solvent screen. They pick positions in the two spinners and read the
 * miscibility text, then check that the solvent array equals the strings rass1 to rass22 in
 * Russian and English.
 */
package com.pritefen.chemicatlight;

import static com.pritefen.chemicatlight.Screens.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RasTest {

    /**
     * Spinner selection callbacks are posted to the main looper, so idle(0) has to run them before
     * the text is updated.
     */
    private static String pick(Ras ras, int first, int second) {
        ((Spinner) ras.findViewById(R.id.spinner2)).setSelection(first);
        ((Spinner) ras.findViewById(R.id.spinner3)).setSelection(second);
        Screens.idle(0);
        return ((TextView) ras.findViewById(R.id.textView5)).getText().toString();
    }

    @Test
    public void choosingTwoSolventsShowsTheirMiscibility() {
        Ras ras = Robolectric.setupActivity(Ras.class);
        // Acetone and water mix; acetone and pentane don't.
        assertEquals("Смешиваются в любых соотношениях", pick(ras, 0, 3));
        assertEquals("Не смешиваются", pick(ras, 0, 13));
        // Benzene and butanol depend on the order.
        assertEquals("Первый растворитель ограниченно растворим во втором", pick(ras, 1, 2));
        // Swapping the two positions gives the mirrored message, so the lookup depends on which
        // solvent is first.
        assertEquals("Второй растворитель ограниченно растворим в первом", pick(ras, 2, 1));
    }

    @Test
    public void solventListMatchesTheSolventStringsInBothLanguages() {
        for (String language : new String[] {"", "en"}) {
            prefs().edit().putString("language", language).commit();
            Ras ras = Robolectric.setupActivity(Ras.class);
            // 22 names, read as rass1 to rass22, must match the array entry by entry and in the
            // same order.
            String[] solvents = new String[22];
            for (int i = 0; i < 22; i++)
                solvents[i] = ras.getString(ras.getResources().getIdentifier("rass" + (i + 1), "string", ras.getPackageName()));
            assertArrayEquals(solvents, ras.getResources().getStringArray(R.array.Ras));
            assertEquals(language.equals("en") ? "Acetone" : "Ацетон", solvents[0]);
        }
    }
}
