/*
 * Opens the main screen on prices stored before each test and checks what it shows and what its
 * controls start. It covers the toolbar and cards, the dialogs and permission request at start,
 * the chart switch and card toggles, the menu actions, the interstitial before history, shared
 * text and images, the expected sheet and the banner. The helpers find showing dialogs by a view
 * they hold or by title. AdNetwork.fills is a static switch that tests turn on and tearDown turns
 * off.
 */
package com.privorio.malaysiafuelprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdNetwork;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privorio.malaysiafuelprice.util.AppPreferences;

import java.io.File;
import java.util.List;

import model.Ron95Entry;

import org.achartengine.GraphicalView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void storeTheServersPrices() throws Exception {
        TestSupport.storeServerPrices();
    }

    @After
    public void tearDown() {
        AdNetwork.fills = false;
    }

    private static MainActivity open() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> true);
        // getNextStartedActivity removes the intent it returns, so this loop empties the queue and
        // later checks see only the starts a test triggers.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the permission request started at creation is not what the tests look at
        }
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Dialog shownDialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Robolectric keeps every dialog shown during the test, including dismissed ones, so
            // isShowing narrows the search to those still up, and the first match wins.
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static Dialog shownDialogTitled(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView titleView = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            // Framework AlertDialogs keep their title in the shadow, while AppCompat dialogs show
            // it in the alertTitle view. A dialog with neither yields null and is skipped.
            CharSequence shown = dialog instanceof android.app.AlertDialog
                    ? shadowOf((android.app.AlertDialog) dialog).getTitle() : titleView == null ? null : titleView.getText();
            if (dialog.isShowing() && shown != null && title.contentEquals(shown)) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void showsTheStoredPricesWidgetsAndStartPrompts() throws Exception {
        MainActivity activity = open();

        Toolbar toolbar = activity.findViewById(R.id.milestone_toolbar);
        assertEquals("Malaysia Fuel Price", toolbar.getTitle());
        assertEquals("Updated 10 Dec 2026", toolbar.getSubtitle());
        // The marquee lists each fuel with its signed change; here RON97 is at 3.44, down 0.03.
        assertTrue(text(activity.getWindow().getDecorView(), R.id.marquee_textview).contains("RON97 RM 3.44 (-0.03)"));
        assertEquals("RM 2.07", text(activity.findViewById(R.id.ron95_fragment), R.id.txtPriceValue));
        assertEquals("RM 3.44", text(activity.findViewById(R.id.ron97_fragment), R.id.txt_ron95_price));
        assertEquals("RM 2.19", text(activity.findViewById(R.id.diesel_fragment), R.id.txtPriceValue));
        assertEquals("RM 2.34", text(activity.getWindow().getDecorView(), R.id.euro5_text_view));
        assertEquals("0.05", text(activity.getWindow().getDecorView(), R.id.expRon97_change_text_view));
        assertEquals("RM 5.25", text(activity.getWindow().getDecorView(), R.id.expFuel_text_view));

        // With the stored flags set, the price dialog opens at start with the current RON95 price.
        Dialog priceDialog = shownDialogWith(R.id.dialog_ron95_price);
        assertEquals("RM 2.07", text(priceDialog.getWindow().getDecorView(), R.id.dialog_ron95_price));
        // The expected-prices sheet also opens at start, as a BottomSheetDialog.
        assertTrue(shownDialogWith(R.id.expected_title_textview) instanceof BottomSheetDialog);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("installed", FirebaseAnalytics.getInstance(activity).getUserProperty("app_type"));
        // With the values the fetch stored, neither the update prompt nor the rating prompt is
        // due.
        assertNull(shownDialogTitled("Update available"));
        assertNull(shownDialogTitled("Malaysia Fuel Price"));
    }

    @Test
    public void updateAndRatingPromptsShowWhenDueAndThePriceDialogOnlyWhenAllFlagsAreSet() throws Exception {
        Ron95Entry ron95 = AppPreferences.getRon95Entry("PREF_KEY_RON95_DATA");
        // A popUp of 0 is enough to keep the price dialog from showing.
        ron95.setPopUp(0);
        AppPreferences.setRon95Entry("PREF_KEY_RON95_DATA", ron95);
        AppPreferences.setAppBuild("420");
        AppPreferences.setLaunchCount(7);
        // 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms puts the first launch eight days back. With
        // seven launches and this stored build, both the rating and the update prompt appear.
        AppPreferences.setFirstLaunchDate(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000);

        MainActivity activity = open();

        assertNull(shownDialogWith(R.id.dialog_ron95_price));
        assertNotNull(shownDialogTitled("Malaysia Fuel Price"));
        AlertDialog update = (AlertDialog) shownDialogTitled("Update available");
        // The update prompt's positive button opens the store page for the app's package.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> true);
        assertEquals("market://details?id=com.privorio.malaysiafuelprice", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void rangeGroupSwitchesTheChartAndCardsToggleToThePreviousRecord() throws Exception {
        MainActivity activity = open();
        LinearLayout charts = activity.findViewById(R.id.chart_container_linear_layout);
        // The first chart holds three series before any range is picked.
        assertEquals(3, ((GraphicalView) charts.getChildAt(0)).getData().getSeriesCount());

        ((RadioGroup) activity.findViewById(R.id.rangeGroup)).check(R.id.ron97FuelTypeRadioButton);

        assertEquals(1, charts.getChildCount());
        GraphicalView chart = (GraphicalView) charts.getChildAt(0);
        assertEquals("RON97", chart.getData().getSeriesAt(0).getTitle());
        assertEquals(8, chart.getData().getSeriesAt(0).getItemCount());
        // The y axis tops out 20% above the current RON97 price: 3.44 × 1.2 = 4.128, which also
        // clears the previous week's 3.47.
        assertEquals(3.44 * 1.2, chart.getStyle().getYMax(), 1e-9);

        // Clicking each card toggles it to its previous record. The 2.05 and 3.47 checked below
        // agree with the current 2.07 up 0.02 and 3.44 down 0.03.
        activity.findViewById(R.id.ron95_fragment).findViewById(R.id.vwButtonLayout).performClick();
        activity.findViewById(R.id.ron97_fragment).findViewById(R.id.ron97_price_layout).performClick();
        TestSupport.idleUntil(() -> true);
        assertEquals("RM 2.05", previousCardPrice(activity, R.id.ron95_toggle_preview));
        assertEquals("RM 3.47", previousCardPrice(activity, R.id.card_content_wrapper));
    }


    @Test
    public void menuItemsStartWhatTheyName() throws Exception {
        MainActivity activity = open();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.btn_more));
        // Each menu id starts one thing, and each check pops the intent its click triggered, so
        // clicks and checks must stay paired in order.
        assertEquals(FuelHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_vehicle_info));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onMenuItemClick(new RoboMenuItem(R.id.btn_viewCalculator));
        assertEquals(FuelCalculatorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onMenuItemClick(new RoboMenuItem(R.id.btn_share_app));
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://share.example/app"));
        activity.onMenuItemClick(new RoboMenuItem(R.id.btn_feedback));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        activity.onMenuItemClick(new RoboMenuItem(R.id.btn_more_app));
        assertEquals("https://apps.example/more", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_rating));
        assertNotNull(shownDialogTitled("Malaysia Fuel Price"));

        Toolbar toolbar = activity.findViewById(R.id.milestone_toolbar);
        toolbar.getMenu().findItem(R.id.btn_share).getActionView().performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("6", text(toolbar.getMenu().findItem(R.id.btn_share).getActionView(), R.id.share_size_text_view));

        toolbar.findViewById(R.id.btn_more_share).performClick();
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(more.isShowing());
        ListAdapter entries = ((ListView) more.getContentView()).getAdapter();
        // The overflow popup is a ListView whose adapter items are MenuItems, three of them in
        // this order.
        assertEquals(3, entries.getCount());
        assertEquals("Settings", ((MenuItem) entries.getItem(0)).getTitle().toString());
        assertEquals("Rate us", ((MenuItem) entries.getItem(1)).getTitle().toString());
        assertEquals("Fuel calculator", ((MenuItem) entries.getItem(2)).getTitle().toString());

        // checkActivities(true) makes Robolectric fail any start that no activity can handle. The
        // call below returns normally and records nothing, so the more-apps action copes when no
        // app can open its link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.onMenuItemClick(new RoboMenuItem(R.id.btn_more_app));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void historyGoesThroughALoadedInterstitialWhenEnabled() throws Exception {
        AppPreferences.setShowInterstitial(true);
        AdNetwork.fills = true;
        MainActivity activity = open();
        // With interstitials enabled and an ad filling, the ad is already loaded once open
        // returns.
        assertNotNull(activity.interstitialAd);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.btn_more));
        // History is held back at selection and started only after idling. The cleared field then
        // shows the loaded ad was used up.
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestSupport.idleUntil(() -> true);

        assertEquals(FuelHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(activity.interstitialAd);
    }

    /**
     * Every image share must carry its text, the same content URI under the app's share_images
     * authority, and a read grant, since the receiving app reads the image through that URI.
     */
    private static void assertSharesImageWithText(MainActivity activity, String text) {
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains(text));
        assertEquals(Uri.parse("content://com.privorio.malaysiafuelprice.share_images/share_images/image.png"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void sharesCarryTheTextAndTheSavedImage() throws Exception {
        MainActivity activity = open();

        activity.onMenuItemClick(new RoboMenuItem(R.id.btn_share_chart));
        assertSharesImageWithText(activity, "\nRON95 RM 2.07 \u25b2 +0.02\nRON97 RM 3.44 \u25bc -0.03\nDIESEL RM 2.19 \u25b2 +0.03"
                + "\nEURO5 B7 RM 2.34 \u25bc -0.02\nRON100 RM 4.55 \u25bc -0.05\nVPR RM 5.25 \u25b2 +0.05");
        // The image behind the shared URI is written to images/image.png in the app's files
        // directory.
        assertTrue(new File(activity.getFilesDir(), "images/image.png").length() > 0);
        activity.onMenuItemClick(new RoboMenuItem(R.id.btn_share_fuel));
        assertSharesImageWithText(activity, "\nRON95 RM 2.07 \u25b2 +0.02");

        // The share buttons inside the price dialog and inside the expected sheet each share their
        // own headed text with the same image.
        shownDialogWith(R.id.dialog_share_btn).findViewById(R.id.dialog_share_btn).performClick();
        assertSharesImageWithText(activity, "Malaysia Fuel Price (10 Dec - 16 Dec 2026)\n\nRON97 RM 3.44 \u25bc -0.03");
        shownDialogWith(R.id.share_action_btn).findViewById(R.id.share_action_btn).performClick();
        assertSharesImageWithText(activity, "Expected prices 17 Dec - 23 Dec 2026\n\nRON95 RM 2.07 (unchanged)\nRON97 RM 3.46 (+0.02)");

        model.ExpectedFuelData expected = AppPreferences.getExpectedFuelData();
        expected.setAppIndicator(0);
        AppPreferences.setExpectedFuelData(expected);
        // With the app indicator at 0, the next-expected action sends plain text and no image.
        activity.onMenuItemClick(new RoboMenuItem(R.id.btn_next_expected));
        Intent text = shadowOf(activity).getNextStartedActivity();
        assertEquals("text/plain", text.getType());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).startsWith("Expected prices 17 Dec - 23 Dec 2026\n\nRON95 RM 2.07 (unchanged)\n"));
    }

    @Test
    public void expectedButtonOpensTheBottomSheetWhateverItsStatus() throws Exception {
        model.ExpectedFuelData expected = AppPreferences.getExpectedFuelData();
        expected.setAppIndicator(2);
        AppPreferences.setExpectedFuelData(expected);
        MainActivity activity = open();
        // An indicator of 2 keeps the sheet closed at start, yet the button below still opens it
        // and logs its event as the latest one.
        assertNull(shownDialogWith(R.id.expected_title_textview));

        activity.findViewById(R.id.btn_expected).performClick();
        List<String> events = FirebaseAnalytics.getInstance(activity).getLoggedEvents();
        assertEquals("Btn_Expected_Clicked", events.get(events.size() - 1));

        Dialog sheet = shownDialogWith(R.id.expected_title_textview);
        assertEquals("RM 3.46", text(sheet.getWindow().getDecorView(), R.id.ron97_text_view_hori));
        assertEquals("RON97", text(sheet.getWindow().getDecorView(), R.id.ron97_titlesub_textview_hori));
    }

    @Test
    public void bannerCollapsesWhenNoAdLoadsAndTakesTheAdHeightWhenOneDoes() throws Exception {
        MainActivity activity = open();
        FrameLayout container = activity.findViewById(R.id.ad_container_view);
        assertEquals(View.GONE, container.getVisibility());
        assertFalse(AppPreferences.isAdEnabled());

        AdNetwork.fills = true;
        MainActivity filled = open();
        FrameLayout filledContainer = filled.findViewById(R.id.ad_container_view);
        assertEquals(View.VISIBLE, filledContainer.getVisibility());
        // The filled banner takes 50 dp converted for this activity, and the ad-enabled preference
        // follows whether an ad filled.
        assertEquals((int) AppPreferences.dpToPx(50f, filled), filledContainer.getLayoutParams().height);
        assertTrue(AppPreferences.isAdEnabled());
    }

    /**
     * The cards lay out differently: the RON95 card has txtPriceValue and the RON97 card has
     * txt_ron95_price, so the lookup falls back to the second id. Fragments are matched by the id
     * of the container they sit in.
     */
    private static String previousCardPrice(MainActivity activity, int container) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == container) {
                View card = fragment.getView();
                TextView price = card.findViewById(R.id.txtPriceValue);
                return (price != null ? price : (TextView) card.findViewById(R.id.txt_ron95_price)).getText().toString();
            }
        }
        return null;
    }
}
