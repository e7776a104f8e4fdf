/*
 * Robolectric tests of the bitmap helpers in ScreenshotShareHelper, run on blank bitmaps without
 * any views.
 */
package com.pritefen.chemicatlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotShareHelperTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own helper.
     */
    private final ScreenshotShareHelper helper = new ScreenshotShareHelper(RuntimeEnvironment.getApplication(), true);

    @Test
    public void stackedImageIsAsWideAsTheWiderAndAsHighAsBoth() {
        Bitmap stacked = helper.stackBitmaps(Bitmap.createBitmap(600, 500, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(720, 300, Bitmap.Config.ARGB_8888));
        assertEquals(720, stacked.getWidth());
        // Width 720 is the larger of 600 and 720, and height 800 is 500 + 300.
        assertEquals(800, stacked.getHeight());
    }

    @Test
    public void watermarkLeavesTheSourceUnchanged() {
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.WHITE);
        // An immutable copy taken before the call lets the source pixels be compared afterwards.
        Bitmap copy = source.copy(Bitmap.Config.ARGB_8888, false);
        Bitmap marked = helper.addWatermark(source);
        assertNotSame(source, marked);
        // sameAs compares size, config and every pixel, so any drawing on the source fails here.
        assertTrue(source.sameAs(copy));
        assertEquals(400, marked.getWidth());
        assertEquals(300, marked.getHeight());
    }
}
