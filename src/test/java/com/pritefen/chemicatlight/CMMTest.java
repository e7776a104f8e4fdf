/*
 * Drives the molar-mass screen CMM under Robolectric. Typing a formula and pressing the button
 * fills a mass line and a details block, with names, kind and a solubility note taken from tables.
 * With no language pref the expected texts are Russian; with "language" set to en they are
 * English. The file also covers the solubility notes directly, empty input, the subscript timer
 * after destroy, parserka's per-element counts, and the save and share dialogs of the menu.
 * calculate is the path most tests share, and menuDialog and press drive the menu dialogs.
 */
package com.pritefen.chemicatlight;

import static com.pritefen.chemicatlight.Screens.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CMMTest {

    /** Types the formula into CMM and presses the button; returns the whole result. */
    private static String calculate(CMM cmm, String formula) {
        // The user taps the field (Robolectric tracks the focus apart from the views).
        shadowOf(cmm).setCurrentFocus(cmm.t);
        // Setting the text only after the focus is set matches the order of a real tap-then-type.
        cmm.t.setText(formula);
        cmm.reshc.performClick();
        // The two views are joined with a newline so that one string can be searched; "M(H2O) =
        // 18.0\n|ВОДА|" runs from the end of mmass into the start of doli.
        return cmm.mmass.getText() + "\n" + cmm.doli.getText();
    }

    @Test
    public void molarMassOfWater() {
        CMM cmm = Robolectric.setupActivity(CMM.class);
        String result = calculate(cmm, "H2O");
        // The mass view becomes visible only once a result is shown.
        assertEquals(View.VISIBLE, cmm.mmass.getVisibility());
        // 2·1.0 + 16.0 = 18.0 g/mol.
        assertTrue(result, result.startsWith("M(H2O) = 18.0\n|ВОДА|"));
        // Protons 2·1 + 8 = 10, and electrons equal them in a neutral formula; the 8 neutrons all
        // come from oxygen, as hydrogen counts none.
        assertTrue(result, result.contains("Протоны: 10 | электроны: 10 | нейтроны: 8"));
        // ω(H) = 2.0 / 18.0 = 11.111 % and ω(O) = 16.0 / 18.0 = 88.889 %, rounded to three
        // decimals.
        assertTrue(result, result.contains("H (водород) 2.0 г/моль, ω = 11.111 %"));
        assertTrue(result, result.contains("O (кислород) 16.0 г/моль, ω = 88.889 %"));
    }

    @Test
    public void namesSolubilityAndKindComeFromTheTables() {
        CMM cmm = Robolectric.setupActivity(CMM.class);
        // The same activity is reused for several formulas, so each calculation has to replace the
        // previous result.
        String salt = calculate(cmm, "Na2CO3");
        assertTrue(salt, salt.contains("|КАРБОНАТ НАТРИЯ|\nНеорганическое вещество"));
        assertTrue(salt, salt.endsWith("Вещество растворимо(>1%) в воде"));
        String ethanol = calculate(cmm, "C2H5OH");
        assertTrue(ethanol, ethanol.contains("\nОрганическое вещество"));
        assertTrue(ethanol, ethanol.endsWith("Вещество очень хорошо растворимо в воде"));
        // Fe has 26 protons.
        assertTrue(calculate(cmm, "Fe2O3").contains("Протоны: 76 "));
        // A formula with no table entry gets neither names nor a solubility note.
        String unknown = calculate(cmm, "KBr");
        // With no table entry the name part is empty, so doli starts directly with the newline
        // before the kind.
        assertTrue(unknown, cmm.doli.getText().toString().startsWith("\nНеорганическое вещество"));
        assertFalse(unknown, unknown.contains("в воде"));

        // The pref is written before a new activity is created, because the language is read only
        // while the screen is created.
        prefs().edit().putString("language", "en").commit();
        CMM english = Robolectric.setupActivity(CMM.class);
        assertEquals("Molar mass", english.getTitle().toString());
        assertTrue(calculate(english, "NaCl").contains("|SODIUM CHLORIDE|\nInorganic substance"));
    }

    @Test
    public void solubilityCodes() {
        CMM cmm = Robolectric.setupActivity(CMM.class);
        // Each note starts with a newline so that it can be appended to the details block as its
        // own line.
        assertEquals("\nВещество реагирует с водой", cmm.getSolubilityNote("CaO"));
        assertEquals("\nВещество не существует в водной среде", cmm.getSolubilityNote("Al2S3"));
        assertEquals("\nНет данных о растворимости", cmm.getSolubilityNote("CH4"));
        assertEquals("\nВещество малорастворимо и гидролизуется в воде", cmm.getSolubilityNote("MgCO3"));
        // The lower-case formula still finds its entry, so the lookup ignores letter case.
        assertEquals("\nВещество малорастворимо(0,01-0,1%) в воде", cmm.getSolubilityNote("ca(oh)2"));
    }

    @Test
    public void emptyInputDoesNothing() {
        CMM cmm = Robolectric.setupActivity(CMM.class);
        calculate(cmm, "");
        // Empty input returns early: the mass view stays hidden and the button stays usable.
        assertEquals(View.INVISIBLE, cmm.mmass.getVisibility());
        assertTrue(cmm.reshc.isClickable());
    }

    @Test
    public void leavingStopsTheSubscriptTimer() {
        // buildActivity with setup lets the test drive pause, stop and destroy itself.
        ActivityController<CMM> controller = Robolectric.buildActivity(CMM.class).setup();
        CMM cmm = controller.get();
        cmm.t.setText("H2O");
        controller.pause().stop().destroy();
        Screens.idle(1000);
        // After destroy and Screens.idle(1000), subscriptPending is still 1, so nothing runs the
        // pending subscript step once the screen is gone.
        assertEquals(1, cmm.subscriptPending);
    }

    @Test
    public void parserCountsAtomsPerElement() {
        parserka parser = new parserka();
        // Indices follow parserka.elements: 5 Al, 19 S, 22 O. The group SO4 is multiplied by 3, so
        // O = 4·3 = 12.
        int[] sulfate = parser.parse("Al2(SO4)3");
        assertEquals(2, sulfate[5]);
        assertEquals(3, sulfate[19]);
        assertEquals(12, sulfate[22]);
        // The inner (CN)6 is multiplied by 6 inside the Fe group; the outer bracket has no count,
        // so K3 and Fe1 come through unchanged. Indices are 11 K, 7 Fe, 6 C, 18 N.
        int[] nested = parser.parse("K3(Fe(CN)6)");
        assertEquals(3, nested[11]);
        assertEquals(1, nested[7]);
        assertEquals(6, nested[6]);
        assertEquals(6, nested[18]);
        // A lower-case letter after a capital joins it, giving Ag (0) and Cl (23) rather than A,
        // g, C, l.
        int[] twoLetters = parser.parse("AgCl");
        assertEquals(1, twoLetters[0]);
        assertEquals(1, twoLetters[23]);
        // "Co" is one symbol, cobalt at index 26; "CO" is two capitals, C at 6 and O at 22. The
        // two cases must not overlap.
        int[] cobalt = parser.parse("Co");
        int[] carbonMonoxide = parser.parse("CO");
        assertEquals(1, cobalt[26]);
        assertEquals(0, cobalt[6] + cobalt[22]);
        assertEquals(1, carbonMonoxide[6]);
        assertEquals(1, carbonMonoxide[22]);
        assertEquals(0, carbonMonoxide[26]);
        // A symbol outside the table counts nothing.
        assertArrayEquals(parser.parse("H2"), parser.parse("UH2"));
    }

    private static AlertDialog menuDialog(CMM cmm, int item) {
        // Menu item ids 1 to 4 open the calculator, the converter, save and share; this helper
        // returns the dialog that the click just opened.
        shadowOf(cmm).clickMenuItem(item);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Screens.idle(0) runs after the click so that work posted by the button has finished
        // before the test checks files, the clipboard or started activities.
        Screens.idle(0);
    }

    @Test
    public void saveWritesAPngOrCopiesTheText() {
        CMM cmm = Robolectric.setupActivity(CMM.class);
        calculate(cmm, "H2O");
        Screens.idle(0);
        File folder = new File(ScreenshotShareHelper.directory);
        // Files already in the folder are counted first, so the check needs exactly one new file
        // whatever was there before.
        int before = folder.isDirectory() ? folder.list().length : 0;
        press(menuDialog(cmm, 3), AlertDialog.BUTTON_POSITIVE);
        File[] saved = folder.listFiles();
        assertEquals(before + 1, saved.length);
        // Every file in the folder must be a non-empty PNG.
        for (File png : saved)
            assertTrue(png.getName().endsWith(".png") && png.length() > 0);

        // The negative button of the same dialog copies the text instead of saving an image.
        press(menuDialog(cmm, 3), AlertDialog.BUTTON_NEGATIVE);
        ClipboardManager clipboard = (ClipboardManager) cmm.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text begins with a heading line and a blank line, and the mass and the name
        // follow it with blank lines between them.
        assertTrue(text, text.startsWith("Химический помощник: результат расчёта\n\nM(H2O) = 18.0\n\n|ВОДА|"));
    }

    @Test
    public void shareSendsAnImageOrTheText() {
        CMM cmm = Robolectric.setupActivity(CMM.class);
        calculate(cmm, "H2O");
        Screens.idle(0);
        press(menuDialog(cmm, 4), AlertDialog.BUTTON_POSITIVE);
        // The started intent carries the actual share intent in EXTRA_INTENT, as a chooser does.
        Intent image = shadowOf(cmm).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", image.getType());
        // The image is shared as a stream whose path must point to an existing file.
        assertTrue(new File(((android.net.Uri) image.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).isFile());

        press(menuDialog(cmm, 4), AlertDialog.BUTTON_NEGATIVE);
        Intent text = shadowOf(cmm).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", text.getType());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("M(H2O) = 18.0"));
    }
}
