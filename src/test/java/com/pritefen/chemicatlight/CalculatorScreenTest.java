/*
 * Tests the calculator dialog opened from CMM's menu by clicking its buttons and reading the
 * display field editText1. Operators apply strictly in the order pressed, a result carries into
 * the next calculation, division by zero shows Infinity, and back and clear edit the display.
 */
package com.pritefen.chemicatlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalculatorScreenTest {
    private Dialog calculator;

    @Before
    public void openFromCmm() {
        CMM cmm = Robolectric.setupActivity(CMM.class);
        shadowOf(cmm).clickMenuItem(1);
        // @Before gives each test a fresh CMM, so the display starts empty.
        calculator = ShadowDialog.getLatestDialog();
    }

    /**
     * Presses the keys in order and returns the display after the last one.
     */
    private String press(int... keys) {
        for (int key : keys)
            calculator.findViewById(key).performClick();
        return ((TextView) calculator.findViewById(R.id.editText1)).getText().toString();
    }

    @Test
    public void operationsApplyInTheOrderPressed() {
        // 2 + 3 × 4 =
        assertEquals("20.000", press(R.id.button2, R.id.button4, R.id.button3, R.id.button10, R.id.button6, R.id.button14));
        // The result starts the next calculation: 20 - 5 =
        assertEquals("15.000", press(R.id.button5, R.id.button7, R.id.button14));
        // After a result or an operator a number may start with the point: 15 + .5 =
        assertEquals("15.500", press(R.id.button4, R.id.button23, R.id.button7, R.id.button14));
    }

    @Test
    public void divisionByZeroGivesInfinity() {
        // 1 / 0 =
        assertEquals("Infinity", press(R.id.button1, R.id.button9, R.id.button20, R.id.button14));
    }

    @Test
    public void backRemovesTheLastDigitAndClearEmpties() {
        assertEquals("12", press(R.id.button1, R.id.button2, R.id.button3, R.id.button16));
        // The third back finds the display already empty and leaves it that way.
        assertEquals("", press(R.id.button16, R.id.button16, R.id.button16));
        // Clear empties the display even right after a digit.
        assertEquals("", press(R.id.button7, R.id.button22));
    }
}
