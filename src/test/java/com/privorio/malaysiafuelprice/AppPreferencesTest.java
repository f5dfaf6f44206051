/*
 * Runs the app's fetch-and-store path and reads the stored records back through the AppPreferences
 * getters. It checks the parsed fields, the order of the weekly history lists, and what each
 * rate-dialog button does to the stop-show flag. The JUnit rule provides the server that
 * fetchFuelData reads, so each test starts from the same served prices. The getters only read what
 * that fetch stored, so the fetch must run first.
 */
package com.privorio.malaysiafuelprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.privorio.malaysiafuelprice.util.AppPreferences;

import java.util.ArrayList;

import model.DieselPriceData;
import model.ExpectedFuelData;
import model.Ron95Entry;
import model.VprData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    @Rule
    public final TestSupport.PriceServerRule server = new TestSupport.PriceServerRule();

    @Test
    public void parsedRecordsReadBackThroughTheScreensGetters() {
        // The assertion ends the test if the fetch failed, so the getter checks below never run
        // against missing or stale records.
        assertTrue(SplashScreenActivity.fetchFuelData(null));

        Ron95Entry ron95 = AppPreferences.getRon95Entry("PREF_KEY_RON95_DATA");
        assertEquals("RON95", ron95.getName());
        assertEquals(2.07, ron95.getPrice(), 1e-9);
        assertEquals("0.02", ron95.getChange());
        assertEquals(1, ron95.getDirection());
        assertEquals(1, ron95.getDialogFlag());
        assertEquals("10 Dec - 16 Dec 2026", ron95.getStatusDate());
        DieselPriceData previousDiesel = AppPreferences.getPriceRecord("PREF_KEY_DIESEL_DATA_PREVIOUS");
        assertEquals(2.16, previousDiesel.getPrice(), 1e-9);
        assertEquals(-1, previousDiesel.getDirection());
        assertEquals(0, previousDiesel.getDialogFlag());
        VprData vpr = AppPreferences.getVprData();
        assertEquals("VPR", vpr.getFuelName());
        assertEquals("+", vpr.getChangeSign());
        assertEquals(0.05, vpr.getChange(), 1e-9);
        ExpectedFuelData expected = AppPreferences.getExpectedFuelData();
        assertEquals("3.46", expected.getRon97Price());
        assertEquals("0.02", expected.getRon97Change());
        assertEquals(1, expected.getRon97Direction());
        assertEquals(1, expected.getStatus());
        assertEquals("Expected prices 17 Dec - 23 Dec 2026", expected.getTitle());
        // The summary agrees with the fields checked just above: price 3.46, and change 0.02 with
        // direction 1, shown with a plus sign.
        assertEquals("RON97 RM 3.46 (+0.02)", expected.getRon97Summary());
    }

    @Test
    public void historyListsKeepTheWeeksOldestFirst() {
        assertTrue(SplashScreenActivity.fetchFuelData(null));

        ArrayList<Ron95Entry> ron95 = AppPreferences.getLastSixRon95History();
        ArrayList<DieselPriceData> diesel = AppPreferences.getLastSixDieselHistory();
        // Eight weeks come back, oldest first: 22 Oct is at index 0, and 10 Dec at index 7, whose
        // price matches the current RON95 record's 2.07.
        assertEquals(8, ron95.size());
        assertEquals("22 Oct 2026", ron95.get(0).getDate());
        assertEquals("10 Dec 2026", ron95.get(7).getDate());
        assertEquals(2.07, ron95.get(7).getPrice(), 1e-9);
        assertEquals(2.15, diesel.get(0).getPrice(), 1e-9);
        assertEquals(3.44, ((model.Ron97Entry) AppPreferences.getLastSixRon97History().get(7)).getPrice(), 1e-9);
    }

    @Test
    public void rateDialogButtonsStopPromptsOnlyForRateAndRemindLater() {
        Activity activity = Robolectric.buildActivity(MainActivityHost.class).setup().get();
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        boolean[] stops = {true, true, false};
        for (int i = 0; i < buttons.length; i++) {
            // Clearing the flag before each round makes every button start from an unset state, so
            // one click cannot carry over into the next check.
            AppPreferences.removeKey("PREF_STOP_SHOW");
            AppPreferences.showRateDialog(activity);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(buttons[i]).performClick();
            // Idling the main looper lets work posted by the click run before the flag and the
            // dialog state are read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(stops[i], AppPreferences.getStopShow());
            assertFalse(dialog.isShowing());
        }
        // getNextStartedActivity returns the earliest recorded start, so this checks that the
        // first activity launched during the three clicks was the store page for the app's
        // package.
        assertEquals("market://details?id=com.privorio.malaysiafuelprice",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** A plain activity with the app theme to show the dialog on. */
    public static class MainActivityHost extends Activity {
    }
}
