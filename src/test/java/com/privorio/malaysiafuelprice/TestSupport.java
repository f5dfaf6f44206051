package com.privorio.malaysiafuelprice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privorio.malaysiafuelprice.util.AppPreferences;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Shared test steps: fresh preferences for each test, and waiting for background work. */
final class TestSupport {
    private TestSupport() {
    }

    /** AppPreferences keeps its first SharedPreferences for good; each test starts from this test's. */
    static void freshPreferences() throws Exception {
        Field prefs = AppPreferences.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        AppPreferences.init(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
