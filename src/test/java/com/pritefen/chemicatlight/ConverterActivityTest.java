/*
 * Tests the unit converter dialog opened from CMM's menu. Its six fields are relabelled for mass,
 * pressure, volume or temperature by the quantity buttons. Typing in one field locks the other
 * five, and the convert button fills the rest and turns into a reset that clears and unlocks all
 * fields. quantity re-reads the newest dialog after each switch, and convert types, presses and
 * reads the target field.
 */
package com.pritefen.chemicatlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConverterActivityTest {
    /**
     * The six value fields; which units they stand for depends on the chosen quantity, as the
     * labels show.
     */
    private static final int[] FIELDS = {R.id.conton, R.id.conkg, R.id.congr, R.id.conmg, R.id.conmkg, R.id.conaem};
    private Dialog converter;

    @Before
    public void openFromCmm() {
        CMM cmm = Robolectric.setupActivity(CMM.class);
        shadowOf(cmm).clickMenuItem(2);
        converter = ShadowDialog.getLatestDialog();
    }

    private void quantity(int button) {
        converter.findViewById(button).performClick();
        // A quantity button leaves a new dialog as the latest one, so later lookups must use it
        // rather than the old reference.
        converter = ShadowDialog.getLatestDialog();
    }

    private EditText field(int id) {
        return (EditText) converter.findViewById(id);
    }

    private String label(int id) {
        return ((TextView) converter.findViewById(id)).getText().toString();
    }

    /** Types the value into the field, converts, and returns the field that receives the result. */
    private String convert(int from, String value, int to) {
        field(from).setText(value);
        converter.findViewById(R.id.massconvert).performClick();
        return field(to).getText().toString();
    }

    @Test
    public void eachQuantityConverts() {
        assertEquals("т", label(R.id.contonzz));
        assertEquals("кг", label(R.id.conkgzz));
        // Mass: 1 t = 1000 kg.
        assertEquals("1000.0", convert(R.id.conton, "1", R.id.conkg));

        quantity(R.id.convertpressure);
        assertEquals("кПа", label(R.id.conkgzz));
        assertEquals("атм", label(R.id.conmkgzz));
        // Pressure: 1 atm in the conmkg field gives 101.324997 kPa in the conkg field.
        assertEquals("101.324997", convert(R.id.conmkg, "1", R.id.conkg));

        quantity(R.id.convertvolume);
        assertEquals("л", label(R.id.conkgzz));
        assertEquals("мл", label(R.id.conaemzz));
        // Volume: 1 L = 1000 mL.
        assertEquals("1000.0", convert(R.id.conkg, "1", R.id.conaem));

        quantity(R.id.converttemperature);
        assertEquals("°C", label(R.id.contonzz));
        assertEquals("°F", label(R.id.congrzz));
        // Temperature: 100 °C = 100 + 273.15 = 373.15 K in the second field, and 100·9/5 + 32 =
        // 212 °F in the third.
        assertEquals("373.15", convert(R.id.conton, "100", R.id.conkg));
        assertEquals("212.0", field(R.id.congr).getText().toString());
    }

    @Test
    public void secondPressClearsAndUnlocksTheFields() {
        // A comma is taken as the decimal separator: 1.5 g = 1.5 / 1000 = 0.0015 kg.
        convert(R.id.congr, "1,5", R.id.conkg);
        assertEquals("0.0015", field(R.id.conkg).getText().toString());
        // After a conversion the button shows the reset label.
        assertEquals("Сбросить", label(R.id.massconvert));
        // A second press resets instead of converting again.
        converter.findViewById(R.id.massconvert).performClick();
        for (int id : FIELDS) {
            assertEquals("", field(id).getText().toString());
            assertTrue(field(id).isEnabled());
        }
        assertEquals("Перевести", label(R.id.massconvert));
    }

    @Test
    public void typingInOneFieldLocksTheOthers() {
        // A non-empty field leaves only itself enabled; clearing it enables all six fields again.
        field(R.id.conmg).setText("5");
        for (int id : FIELDS)
            assertEquals(id == R.id.conmg, field(id).isEnabled());
        field(R.id.conmg).setText("");
        for (int id : FIELDS)
            assertTrue(field(id).isEnabled());
    }
}
