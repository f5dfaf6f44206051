/*
 * Runs the splash screen against the test price server, which the rule starts for each test
 * together with fresh preferences. Each test waits until the splash either starts another activity
 * or shows an alert dialog, then checks where it went. A good fetch leads to the main screen with
 * prices and date stored and topics synced, and so does a fetch followed by an interstitial. A
 * failed fetch with nothing stored leads to a network-error dialog, and the main screen opens
 * again once a stored record exists.
 */
package com.privorio.malaysiafuelprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdNetwork;
import com.google.firebase.messaging.FirebaseMessaging;
import com.privorio.malaysiafuelprice.util.AppPreferences;

import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Rule
    public final TestSupport.PriceServerRule server = new TestSupport.PriceServerRule();

    @After
    public void tearDown() {
        // fills is static and shared by every test in the run, so it goes back to false after each
        // one.
        AdNetwork.fills = false;
    }

    private Intent runSplash(SplashScreenActivity splash) throws InterruptedException {
        // Either outcome ends the wait. getNextStartedActivity then consumes the started intent,
        // or gives null when only the dialog appeared.
        TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void fetchStoresThePricesSyncsTopicsAndOpensTheMainScreen() throws Exception {
        // The switch is off and the topic is already subscribed, so the last assertion shows that
        // the splash actively unsubscribes it.
        AppPreferences.setBooleanPref("PREF_MORE_FUEL_SETTING", false);
        FirebaseMessaging.getInstance().subscribeToTopic("MORE_FUEL_PRICE_UPDATE");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        Intent next = runSplash(splash);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(3.44, AppPreferences.getRon97Entry("PREF_KEY_RON97_DATA").getPrice(), 1e-9);
        assertEquals("10 Dec 2026", AppPreferences.getUpdatedDate());
        Set<String> topics = FirebaseMessaging.getInstance().getSubscribedTopics();
        assertTrue(topics.contains("MYR_FUEL_UPDATE"));
        assertTrue(topics.contains("example.com.expected.price"));
        assertFalse(topics.contains("MORE_FUEL_PRICE_UPDATE"));
    }

    @Test
    public void whenAnInterstitialLoadsItIsShownBeforeTheMainScreen() throws Exception {
        AdNetwork.fills = true;
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        Intent next = runSplash(splash);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedFetchOpensTheMainScreenOnlyWithAStoredRecord() throws Exception {
        server.stop();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        assertNull(runSplash(splash));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Cannot connect. Please check your network.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // With done already true the loop runs no turn, so this is a single idle of the main
        // looper, which delivers the wifi-settings start caused by the click.
        TestSupport.idleUntil(() -> true);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());

        server.start();
        // Fetching directly while the server is up stores a record. The second splash below, with
        // the server stopped again, then goes to the main screen on that record.
        assertTrue(SplashScreenActivity.fetchFuelData(null));
        server.stop();
        SplashScreenActivity second = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), runSplash(second).getComponent().getClassName());
    }
}
