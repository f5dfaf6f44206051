/*
 * Test helpers shared by the app's Robolectric tests: they rebind AppPreferences to the current
 * application, start PriceServer and publish its address, and pump the main looper while
 * background work finishes. PriceServerRule ties these together per test: before runs
 * freshPreferences and then start, and after stops the server.
 */
package com.privorio.malaysiafuelprice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privorio.malaysiafuelprice.util.AppPreferences;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import priceserver.PriceServer;

/** Shared test steps: fresh preferences for each test, and waiting for background work. */
final class TestSupport {
    private TestSupport() {
    }

    /** AppPreferences keeps its first SharedPreferences for good; each test starts from this test's. */
    static void freshPreferences() throws Exception {
        Field prefs = AppPreferences.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        // Nulling the static field before init lets init bind to this test's application instead
        // of one left over from an earlier test.
        prefs.set(null, null);
        AppPreferences.init(RuntimeEnvironment.getApplication());
    }

    /** Starts the price-server stand-in and points the app at it. */
    static PriceServer startPriceServer() throws IOException {
        // Port 0 lets the system pick a free port, and url() then reports the address actually
        // bound, which goes into the price.server property.
        PriceServer server = PriceServer.start(0);
        System.setProperty("price.server", server.url());
        return server;
    }

    /** Fresh preferences holding what the splash stores from the price-server stand-in. */
    static void storeServerPrices() throws Exception {
        freshPreferences();
        PriceServer server = startPriceServer();
        assertTrue(SplashScreenActivity.fetchFuelData(null));
        server.stop();
    }

    /** Each test with fresh preferences and the price-server stand-in running. */
    static final class PriceServerRule extends ExternalResource {
        private PriceServer server;

        @Override
        protected void before() throws Exception {
            freshPreferences();
            start();
        }

        @Override
        protected void after() {
            stop();
        }

        void start() throws IOException {
            server = startPriceServer();
        }

        void stop() {
            // server is null whenever it is stopped, so a test can stop the server itself and
            // after() still runs without a second stop.
            if (server != null) {
                server.stop();
                server = null;
            }
        }
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 200 turns with a 50 ms sleep make up the ten seconds, and sleeping lets background
        // threads post their results between idles. Running out of turns throws nothing, so it is
        // the caller's assertions that report a timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
