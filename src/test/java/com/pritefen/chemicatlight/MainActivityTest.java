package com.pritefen.chemicatlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheMainScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Химический помощник", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
        assertNotNull(activity.findViewById(R.id.adView));
    }
}
