package com.pritefen.chemicatlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Test helpers: prefs, the looper, and following a screen that another one started. */
final class Screens {
    private Screens() {
    }

    /**
     * The app's default preferences, the same ones the screens read.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Moves the paused main looper's clock forward, running every task that falls due. A value of
     * 0 runs only what is due now.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Checks that from started the given screen last, and launches it with that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Consumes the intent; this fails with a NullPointerException if nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
