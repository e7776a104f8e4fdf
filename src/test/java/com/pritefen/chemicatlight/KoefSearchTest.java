/*
 * Robolectric tests that drive the coefficient and search screens the way a user would. Each test
 * opens MainActivity, taps a tool button and follows the started intent into the target screen. It
 * then types into an input, clicks a button and reads the result text, so each assertion is one
 * input and output pair. " -----" is the screen's output for input it rejects.
 */
package com.pritefen.chemicatlight;

import static com.pritefen.chemicatlight.Screens.follow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KoefSearchTest {

    /**
     * The result is read right after performClick without running the looper, so the screen's
     * click handler must write the result synchronously.
     */
    private static String enter(Activity screen, int input, int button, int result, String text) {
        ((EditText) screen.findViewById(input)).setText(text);
        screen.findViewById(button).performClick();
        return ((TextView) screen.findViewById(result)).getText().toString();
    }

    /**
     * Each call starts a fresh MainActivity. follow() checks that the button started the given
     * class and builds it from that same intent, so any extras reach it.
     */
    private static <T extends Activity> T open(int button, Class<T> screen) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(button).performClick();
        return follow(main, screen);
    }

    @Test
    public void koefFindsTheCoefficients() {
        Koef koef = open(R.id.button3, Koef.class);
        // Empty input does nothing.
        assertEquals("", enter(koef, R.id.tkoef, R.id.bkoef, R.id.fkoef, ""));
        assertEquals("2Na+Cl2=2NaCl", enter(koef, R.id.tkoef, R.id.bkoef, R.id.fkoef, "Na+Cl2=NaCl"));
        // Case, spaces and substance order in the input don't matter. Balancing gives Fe 4 = 2×2
        // and O 3×2 = 6 = 2×3, and the output lists Fe before O2.
        assertEquals("4Fe+3O2=2Fe2O3", enter(koef, R.id.tkoef, R.id.bkoef, R.id.fkoef, "o2 + fe = fe2o3"));
        // The sides must hold the same substances.
        assertEquals(" -----", enter(koef, R.id.tkoef, R.id.bkoef, R.id.fkoef, "NaCl=Na+Cl2"));
        // An extra substance on one side fails just like swapped sides.
        assertEquals(" -----", enter(koef, R.id.tkoef, R.id.bkoef, R.id.fkoef, "Na+Cl2=NaCl+H2"));
    }

    @Test
    public void searchListsTheReactionsThatHoldEverySubstance() {
        Search search = open(R.id.button4, Search.class);
        assertEquals("", enter(search, R.id.tsearch, R.id.bsearch, R.id.fsearch, ""));
        String nacl = enter(search, R.id.tsearch, R.id.bsearch, R.id.fsearch, "NaCl");
        // Every reaction that contains NaCl is listed in this order. Each one is followed by
        // "\n\n", including the last.
        assertEquals("2Na+Cl2=2NaCl\n\nNaCl+AgNO3=AgCl+NaNO3\n\nNaOH+HCl=NaCl+H2O\n\nMgCl2+2NaOH=Mg(OH)2+2NaCl\n\nFeCl3+3NaOH=Fe(OH)3+3NaCl\n\n", nacl);
        // The order and case of query terms don't matter. Only the reaction holding both
        // substances is left.
        assertEquals("NaCl+AgNO3=AgCl+NaNO3\n\n", enter(search, R.id.tsearch, R.id.bsearch, R.id.fsearch, "agno3+NaCl"));
        // Na is a substance of its own, not a part of NaCl.
        assertEquals(" -----", enter(search, R.id.tsearch, R.id.bsearch, R.id.fsearch, "Na+AgCl"));
    }
}
