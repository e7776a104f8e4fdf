/*
 * Robolectric tests of the home screen widget. ShadowAppWidgetManager creates widget instances,
 * runs the provider's update and inflates its views, so the shown text can be read. One test
 * checks that the shown entry comes from app.tables[1] with the digits subscripted, and that the
 * "widget" preference holds every entry joined by "0000". The other presets that preference to a
 * single entry.
 */
package com.pritefen.chemicatlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.text.Spanned;
import android.text.style.SubscriptSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @Test
    public void widgetShowsASubstanceWithSubscripts() {
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Entries use "-" where the widget shows a space.
        List<String> substances = Arrays.asList(app.tables[1]);
        // The entry is random: add widgets until one shows an entry with a digit after a letter
        // or ")", which the widget subscripts.
        CharSequence text = "";
        // At most 100 widgets are tried, and the loop stops at the first text matching a letter or
        // ")" followed by a digit.
        for (int i = 0; i < 100 && !text.toString().matches(".*[a-zA-Z)]\\d.*"); i++) {
            int id = manager.createWidget(Widget.class, R.layout.widget);
            text = ((TextView) manager.getViewFor(id).findViewById(R.id.textView8)).getText();
        }
        // Turning spaces back into "-" must give an entry from the table.
        assertTrue(text.toString(), substances.contains(text.toString().replace(" ", "-")));
        SubscriptSpan[] subscripts = ((Spanned) text).getSpans(0, text.length(), SubscriptSpan.class);
        assertTrue(subscripts.length > 0);
        for (SubscriptSpan subscript : subscripts)
            assertTrue(Character.isDigit(text.charAt(((Spanned) text).getSpanStart(subscript))));
        assertEquals(String.join("0000", substances), Screens.prefs().getString("widget", ""));
    }

    @Test
    public void anEntryWithoutDigitsIsShownToo() {
        // A single entry without digits is preset, so the widget must show that entry, not one
        // from the table.
        Screens.prefs().edit().putString("widget", "NaCl-поваренная-соль").commit();
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = manager.createWidget(Widget.class, R.layout.widget);
        // Each "-" is shown as a space and no subscripts are needed.
        assertEquals("NaCl поваренная соль", ((TextView) manager.getViewFor(id).findViewById(R.id.textView8)).getText().toString());
    }
}
