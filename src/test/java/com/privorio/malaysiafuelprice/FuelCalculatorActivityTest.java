/*
 * Checks the fuel calculator against the prices stored before each test. It covers litres, amount
 * and price change per fuel in the current-price mode and in the reverse mode that uses expected
 * prices, and it checks when the price-mode group and bottom banner are shown. Each test picks a
 * calculator with its radio button, types into that calculator's input and compares the nine
 * result views as one line built by rows.
 */
package com.privorio.malaysiafuelprice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdNetwork;
import com.privorio.malaysiafuelprice.util.AppPreferences;

import model.ExpectedFuelData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FuelCalculatorActivityTest {
    /**
     * There are nine result views, three per fuel, in RON95, RON97, diesel order. The third of
     * each triple is the change view, which is why rows treats every index with i % 3 == 2 as a
     * change.
     */
    private static final int[] ROWS = {R.id.resultValueOne, R.id.fuelPricePreviousRon95, R.id.priceChangeRon95,
            R.id.resultValueTwo, R.id.fuelPricePreviousRon97, R.id.priceChangeRon97,
            R.id.resultValueThree, R.id.fuelPricePreviousDiesel, R.id.priceChangeDiesel};

    @Before
    public void storeTheServersPrices() throws Exception {
        TestSupport.storeServerPrices();
    }

    @After
    public void tearDown() {
        // AdNetwork.fills is static and outlives a test, so it is reset after the tests that turn
        // ads on.
        AdNetwork.fills = false;
    }

    private static FuelCalculatorActivity open(Intent intent) throws InterruptedException {
        FuelCalculatorActivity activity = Robolectric.buildActivity(FuelCalculatorActivity.class, intent).setup().get();
        TestSupport.idleUntil(() -> true);
        return activity;
    }

    /** Litres, amount and change of each fuel row, with the change's arrow: "^" up, "v" down. */
    private static String rows(Activity activity) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < ROWS.length; i++) {
            TextView view = activity.findViewById(ROWS[i]);
            shown.append(view.getText());
            if (i % 3 == 2) {
                Drawable arrow = view.getCompoundDrawables()[0];
                // Only the left compound drawable is read: no drawable gives no marker, the up
                // resource gives "^", and any other drawable gives "v".
                shown.append(arrow == null ? "" : shadowOf(arrow).getCreatedFromResId() == R.drawable.up ? "^" : "v");
                shown.append(i == ROWS.length - 1 ? "" : " | ");
            } else {
                shown.append(" ");
            }
        }
        return shown.toString();
    }

    private static void type(Activity activity, int input, String text) {
        ((EditText) activity.findViewById(input)).setText(text);
    }

    @Test
    public void litresAndAmountsAgainstThePreviousPrices() throws Exception {
        FuelCalculatorActivity activity = open(new Intent());
        assertEquals("Calculated with the current prices", ((TextView) activity.findViewById(R.id.fuelPriceStatus)).getText().toString());

        ((RadioButton) activity.findViewById(R.id.expectedCalculatorRadioBtn)).setChecked(true);
        type(activity, R.id.expectedInput, "10");
        // For ten litres: RON95 2.07 × 10 = 20.70 with 0.02 × 10 = 0.20 up, RON97 3.44 × 10 =
        // 34.40 with 0.30 down, and diesel 2.19 × 10 = 21.90 with 0.30 up.
        assertEquals("10.00 20.70 0.20^ | 10.00 34.40 0.30v | 10.00 21.90 0.30^", rows(activity));

        ((RadioButton) activity.findViewById(R.id.latestCalculatorRadioBtn)).setChecked(true);
        type(activity, R.id.latestInput, "20.70");
        // An amount of 20.70 buys 20.70 / 2.07 = 10.00 litres of RON95, 20.70 / 3.44 ≈ 6.02 of
        // RON97 and 20.70 / 2.19 ≈ 9.45 of diesel. The changes follow from the litres, for example
        // 6.02 × 0.03 ≈ 0.18.
        assertEquals("10.00 20.70 0.20^ | 6.02 20.70 0.18v | 9.45 20.70 0.28^", rows(activity));

        type(activity, R.id.latestInput, "1");
        assertEquals("0.48 1.00 - | 0.29 1.00 - | 0.46 1.00 -", rows(activity));
        type(activity, R.id.latestInput, "abc");
        // Non-numeric input turns every view into a dash with no arrows.
        assertEquals("- - - | - - - | - - -", rows(activity));
    }

    @Test
    public void reverseModeComparesTheExpectedPricesWithTheCurrentOnes() throws Exception {
        FuelCalculatorActivity activity = open(new Intent().putExtra("isNextExpectedCalculatorClicked", true));
        assertEquals("Calculated with the expected prices", ((TextView) activity.findViewById(R.id.fuelPriceStatus)).getText().toString());
        assertEquals("Expected prices 17 Dec - 23 Dec 2026", ((RadioButton) activity.findViewById(R.id.fuelPriceNow)).getText().toString());

        ((RadioButton) activity.findViewById(R.id.expectedCalculatorRadioBtn)).setChecked(true);
        type(activity, R.id.expectedInput, "10");
        // Expected prices are used here. RON95 stays at 2.07, giving 0.00 with no arrow. RON97 at
        // 3.46 is 0.02 above 3.44, so 10 litres cost 34.60 and differ by 0.20 up. Diesel at 2.17
        // gives 21.70 and 0.20 down.
        assertEquals("10.00 20.70 0.00 | 10.00 34.60 0.20^ | 10.00 21.70 0.20v", rows(activity));
        type(activity, R.id.expectedInput, " 5");
        // Input with a leading space is rejected in the same way as text.
        assertEquals("- - - | - - - | - - -", rows(activity));
    }

    @Test
    public void priceModeHidesWithoutExpectedPricesAndTheBottomBannerFollowsItsAd() throws Exception {
        ExpectedFuelData partial = AppPreferences.getExpectedFuelData();
        // Removing only the RON97 expected price is enough to hide the mode group.
        partial.setRon97Price(null);
        AppPreferences.setExpectedFuelData(partial);
        assertEquals(View.GONE, open(new Intent()).findViewById(R.id.priceCheckRadioGroup).getVisibility());

        AppPreferences.removeKey("PREF_KEY_EXPECTED_FUEL_DATA");
        FuelCalculatorActivity activity = open(new Intent());
        assertEquals(View.GONE, activity.findViewById(R.id.priceCheckRadioGroup).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.BannerAdContainer_calculator).getVisibility());

        AdNetwork.fills = true;
        FuelCalculatorActivity filled = open(new Intent());
        View banner = filled.findViewById(R.id.BannerAdContainer_calculator);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The filled banner is sized to 250 dp converted to pixels for this activity.
        assertEquals((int) AppPreferences.dpToPx(250f, filled), banner.getLayoutParams().height);
    }
}
