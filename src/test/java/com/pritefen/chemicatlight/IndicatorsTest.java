/*
 * Checks that the indicators screen picks its chart image by the "language" pref.
 */
package com.pritefen.chemicatlight;

import static com.pritefen.chemicatlight.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndicatorsTest {

    private static int image(String language) {
        // The pref is written before the activity is created, since the screen reads it only
        // during creation.
        prefs().edit().putString("language", language).commit();
        Indicators indicators = Robolectric.setupActivity(Indicators.class);
        // Returns the resource id the shown drawable was created from, so the test can compare
        // images by id.
        return shadowOf(((ImageView) indicators.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void russianShowsTheRussianChart() {
        assertEquals(R.drawable.indru, image("ru"));
        // Any language other than ru falls back to the general chart.
        assertEquals(R.drawable.indicators, image("en"));
    }
}
