/*
 * Builds the main fuel-price screen. onCreate reads cached prices, histories and flags from
 * AppPreferences, fills the Euro5, Ron100 and VPR summary widgets, places three price fragments
 * and draws the combined line chart. It may also show a price-update dialog, an app-update prompt,
 * a rating prompt and the expected-price bottom sheet. The six price objects loaded in onCreate
 * are kept in fields for the share actions, which capture chart views as bitmaps, stack them under
 * a banner image and send them with text from buildShareText. The chart builders share
 * chartPointCount and chartContainer, so chartPointCount has to be set before a chart is built.
 */
package com.privorio.malaysiafuelprice;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privorio.malaysiafuelprice.util.AppPreferences;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.fuel.ui.DieselFragment;
import app.fuel.ui.Ron95Fragment;
import app.fuel.ui.Ron97PriceFragment;
import launcher.LaunchHelper;
import webkit.compat.RequestPermissionsContract;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

import model.DieselPriceData;
import model.Euro5Data;
import model.ExpectedFuelData;
import model.Ron100Data;
import model.Ron95Entry;
import model.Ron97Entry;
import model.VprData;

/**
 * Main screen showing RON 95, RON 97 and Diesel prices with charts,
 * share functionality and quick navigation to calculator/history.
 */
public class MainActivity extends AppCompatActivity
        implements PopupMenu.OnMenuItemClickListener,
        View.OnClickListener {

    public static final int INITIAL_INDEX = 0;
    /**
     * Holds the device locale language read at the start of onCreate.
     */
    String stateName = null;
    /**
     * Fuel-type selector. onCreate draws a chart itself only for the combined option, and later
     * changes of selection go to FuelTypeRadioListener.
     */
    private RadioGroup rangeGroup = null;
    private Toolbar toolbar = null;
    /**
     * Set in onCreate before any click or menu handler can run; every logEvent call in this class
     * goes through it.
     */
    FirebaseAnalytics firebaseAnalytics = null;
    /**
     * Shown or hidden by showNextExpectedSheet depending on whether expected-price data exists;
     * its position is rebuilt in code when an ad container is present.
     */
    FloatingActionButton nextExpectedButton;
    LinearLayout chartContainer = null;
    /**
     * How many of the most recent history entries each chart draws. It starts at 0, and onCreate
     * sets it to the RON95 history size only when the combined option is checked and all three
     * histories are non-empty. The builders treat it as a trailing window: with a list of 10 and a
     * count of 6 they plot indices 4 to 9. With a count of 0 the window starts at the list size
     * and no points are plotted.
     */
    private int chartPointCount = 0;
    /**
     * Holds the price-update dialog while it exists so onDestroy can dismiss it.
     */
    AlertDialog currentDialog = null;
    private PopupMenu optionsPopup = null;
    /**
     * A single AdRequest built at the top of onCreate and reused by the interstitial, the banner,
     * the dialog ad and every bottom-sheet ad. showNextExpectedSheet reads it, so it has to be
     * built before that method runs.
     */
    private AdRequest adRequest = null;
    /**
     * None of the methods here assign it; the load result is delivered to AdLoadCallback, which
     * receives this activity. While it is null, btn_more opens the history screen directly.
     */
    InterstitialAd interstitialAd = null;
    private LinearLayout dieselChartLayout = null;
    LinearLayout ron95ChartLayout = null;
    /**
     * Holds the app-update prompt so onDestroy can dismiss it.
     */
    private AlertDialog updateDialog = null;
    /**
     * Copies of the VPR, Euro5 and Ron100 data read in onCreate, assigned even when null. Both
     * chart-share actions require these three and the three price fields below to be non-null
     * before any share text is built.
     */
    private VprData expectedPriceData = null;
    private Euro5Data weeklyPriceData = null;
    private Ron100Data ron97HeaderData = null;
    /**
     * Current RON95, RON97 and diesel prices read from their preference keys in onCreate. They
     * feed the fragments, decide whether the price-update dialog appears and are passed to
     * buildShareText.
     */
    private Ron95Entry ron95Price = null;
    private Ron97Entry ron97Price = null;
    private DieselPriceData dieselPrice = null;
    /**
     * Two-decimal pattern used by the widgets, the price dialog and buildShareText; for example
     * 3.4 prints as 3.40 and 0.2 as 0.20.
     */
    static final DecimalFormat PRICE_FORMAT = new DecimalFormat("#0.00");

    /**
     * Sets up the screen in a fixed order: ads and layout sizes, toolbar and marquee, the initial
     * chart, the three summary widgets, the fragments, then the dialogs and prompts, and last the
     * notification permission request. The dialogs are raised in the order price-update,
     * app-update, rating, then bottom sheet, so several can be open together on one launch. All
     * data is read from AppPreferences.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, since every widget lookup
        // depends on it.
        setContentView(R.layout.activity_main);

        //Load interstitial ad
        adRequest = new AdRequest.Builder().build();
        // Nothing here waits for the interstitial; the outcome reaches AdLoadCallback, which is
        // built with this activity.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new AdLoadCallback(0, this));

        // Height in pixels; it drives both the ad-size band below and the chart container height.
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        stateName = AppPreferences.getDeviceLocaleLanguage();

        //initialize google analytics object
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //Initialize objects
        nextExpectedButton = findViewById(R.id.btn_expected);
        // Taps reach onClick, which opens the expected-price sheet even when its stored status
        // would keep it closed.
        nextExpectedButton.setOnClickListener(this);
        //Add margin to this button
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The button is re-anchored to the bottom-end corner of its parent; the margins set below
        // lift it above the ad container.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        // dpToPx returns a float, which is truncated to whole pixels here; these two values are
        // added to whichever ad height is chosen.
        int fabMarginBottomDp = (int) AppPreferences.dpToPx(52.0F, MainActivity.this);
        int fabMarginRightDp = (int) AppPreferences.dpToPx(15.0F, MainActivity.this);
        //ad container
        FrameLayout adContainerLayout = findViewById(R.id.ad_container_view);
        // Without an ad container the button keeps its layout-file position, because
        // setLayoutParams is only called inside this block. Inside, the screen height in dp picks
        // one of three ad heights: 1920 px at density 3.0 is 640 dp, which falls in the 401 to 720
        // band and gives a 50 dp container. At that density the button's bottom margin becomes 150
        // + 156 = 306 px, the ad height plus 52 dp.
        if (adContainerLayout != null) {
            //screen height in dp
            int dpiVal2 = (int) (screenHeight / getResources().getDisplayMetrics().density);

            //ad container height: 32dp small screen, 50dp medium screen, 90dp large screen
            if (dpiVal2 <= 400) {
                //small screen
                int height = (int) AppPreferences.dpToPx(32.0F, this);
                //set layout to ad container
                adContainerLayout.getLayoutParams().height = height;
                //set button margin dependent on the ad container view size
                layoutParams.bottomMargin = height + fabMarginBottomDp;
                //set rightMargin
                layoutParams.rightMargin = fabMarginRightDp;
                //Assign parameters to view
                nextExpectedButton.setLayoutParams(layoutParams);
            } else if (dpiVal2 <= 720) {
                //medium screen
                int height = (int) AppPreferences.dpToPx(50.0F, this);
                //set layout to ad container
                adContainerLayout.getLayoutParams().height = height;
                //set button margin dependent on the ad container view size
                layoutParams.bottomMargin = height + fabMarginBottomDp;
                //set rightMargin
                layoutParams.rightMargin = fabMarginRightDp;
                //Assign parameters to view
                nextExpectedButton.setLayoutParams(layoutParams);
            } else {
                //xlarge screen
                int height = (int) AppPreferences.dpToPx(90.0F, this);
                //set layout to ad container
                adContainerLayout.getLayoutParams().height = height;
                //set button margin dependent on the ad container view size
                layoutParams.bottomMargin = height + fabMarginBottomDp;
                //set rightMargin
                layoutParams.rightMargin = fabMarginRightDp;
                //Assign parameters to view
                nextExpectedButton.setLayoutParams(layoutParams);
            }

            //create ad view
            AdView adView = new AdView(MainActivity.this);
            // The banner takes its unit id from string resources, while the interstitial above
            // passes its id inline.
            adView.setAdUnitId(getString(R.string.admob_adunit_id));
            // The banner size is fixed whatever height the container was given above.
            adView.setAdSize(AdSize.BANNER);
            //load ad
            adView.loadAd(adRequest);
            //set ad listener to detect the ad result
            adView.setAdListener(new AdBannerCallback(this, adContainerLayout, adView, layoutParams, fabMarginBottomDp));
            // Clearing the container first keeps a single AdView in it. The listener attached
            // above also receives the container, the button's layout params and the base margin.
            adContainerLayout.removeAllViews();
            adContainerLayout.addView(adView);
        }

        // Chart host views: the fuel-share action captures ron95ChartLayout and dieselChartLayout
        // as bitmaps, and every chart builder appends its view to chartContainer.
        ron95ChartLayout = findViewById(R.id.Ron95_Chart);
        dieselChartLayout = findViewById(R.id.Diesel_Chart);
        chartContainer = findViewById(R.id.chart_container_linear_layout);
        rangeGroup = findViewById(R.id.rangeGroup);

        //Toolbar
        toolbar = findViewById(R.id.milestone_toolbar);
        //Set as action bar
        if (toolbar != null) {
            // The action bar, title and subtitle are all set only when the toolbar is found.
            setSupportActionBar(toolbar);
            //Set headline
            toolbar.setTitle(getResources().getString(R.string.app_name));
            //Set subtitle
            String updatedDate = AppPreferences.getUpdatedDate();
            // The subtitle is set only when an update date has been stored; otherwise it keeps
            // whatever the toolbar had.
            if (updatedDate != null) {
                toolbar.setSubtitle(getResources().getString(R.string.data_updated_at) + " " + updatedDate);
            }
        }

        // A missing marquee value removes the view from the layout instead of showing empty text.
        String appMarqueeTitle = AppPreferences.getStringPref("PREF_KEY_MARQUEE_TITLE_TEXT");
        TextView textView = findViewById(R.id.marquee_textview);
        if (appMarqueeTitle != null) {
            // A marquee TextView scrolls only while selected, so selection is set together with
            // the text.
            textView.setSelected(true);
            textView.setText(AppPreferences.getStringPref("PREF_KEY_MARQUEE_TITLE_TEXT"));
        } else {
            textView.setVisibility(View.GONE);
        }

        //Set chart layout height
        ViewGroup.LayoutParams chartLayoutParams = chartContainer.getLayoutParams();
        // The chart area takes a fixed share of the screen height: 1920 px divided by 2.15 is
        // 893.02, rounded to 893 px.
        chartLayoutParams.height = Math.round(screenHeight / 2.15f);
        chartContainer.setLayoutParams(chartLayoutParams);

        if (rangeGroup != null) {
            //set point size
            if (rangeGroup.getCheckedRadioButtonId() == R.id.combinedFuelTypeRadioButton) {
                // Only the combined option draws at start-up, and only when all three histories
                // are non-null and non-empty. Otherwise the container stays empty and
                // chartPointCount stays 0.
                ArrayList<Ron95Entry> ron95List = AppPreferences.getLastSixRon95History();
                ArrayList<Ron97Entry> ron97List = AppPreferences.getLastSixRon97History();
                ArrayList<DieselPriceData> dieselList = AppPreferences.getLastSixDieselHistory();
                //Ron95 data is available
                if (ron95List != null && ron95List.size() > 0) {
                    //Ron97 data is available
                    if (ron97List != null && ron97List.size() > 0) {
                        //Diesel data is available
                        if (dieselList != null && dieselList.size() > 0) {
                            // The RON95 history length sets the window for all three series, so a
                            // longer RON97 or diesel history is cut to that many trailing entries.
                            chartPointCount = ron95List.size();
                            //Add data to chart
                            addCombinedChart(ron95List, ron97List, dieselList);
                        }
                    }
                }
            }

            // Registered after the initial draw, so the checked state already present does not
            // fire it; only later selections reach FuelTypeRadioListener.
            rangeGroup.setOnCheckedChangeListener(new FuelTypeRadioListener(this));
        }

        //euro5 widget
        Euro5Data euro5Data = AppPreferences.getEuro5Data();
        // The Euro5 widget is filled only when the data and all four views exist; otherwise the
        // views keep their layout defaults.
        TextView euro5FuelType = findViewById(R.id.euro5_fuel_type);
        TextView euro5Sub = findViewById(R.id.euro5_fuel_type_sub);
        TextView euro5Price = findViewById(R.id.euro5_text_view);
        TextView euro5Change = findViewById(R.id.euro5_change_text_view);
        //convert digit to max 2 decimal places
        DecimalFormat df = PRICE_FORMAT;
        //Not null
        if (euro5Data != null && euro5FuelType != null && euro5Sub != null && euro5Price != null && euro5Change != null) {
            euro5FuelType.setText(euro5Data.getFuelType());
            euro5Sub.setText(euro5Data.getFuelName());
            euro5Price.setText(String.valueOf("RM " + df.format(euro5Data.getPrice())));

            // The sign string picks the arrow: "+" gives the up icon and "-" the down icon, each
            // with the amount through PRICE_FORMAT, so a change of 0.1 shows 0.10. Any other sign
            // clears the text and sets no icon.
            if (euro5Data.getChangeSign().equals("+")) {
                euro5Change.setText(df.format(euro5Data.getChange()));
                euro5Change.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(MainActivity.this, R.drawable.price_up), null, null, null);
            } else if (euro5Data.getChangeSign().equals("-")) {
                euro5Change.setText(df.format(euro5Data.getChange()));
                euro5Change.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(MainActivity.this, R.drawable.price_down), null, null, null);
            } else {
                euro5Change.setText("");
            }
        }
        //populate euro5 data
        weeklyPriceData = euro5Data;

        //populate next fuel prices
        Ron100Data expRon97Data = AppPreferences.getRon100Data();
        // The Ron100 data fills the views whose ids mention RON97, with the same presence check
        // and sign rules as the Euro5 widget.
        TextView expFuelType2 = findViewById(R.id.expRon97FuelType_text_view);
        TextView expFuelVariant2 = findViewById(R.id.expRon97FuelVariant_text_view);
        TextView expPrice2 = findViewById(R.id.expRon97_text_view);
        TextView expChange2 = findViewById(R.id.expRon97_change_text_view);

        //Not null
        if (expRon97Data != null && expFuelType2 != null && expFuelVariant2 != null && expPrice2 != null && expChange2 != null) {
            // The result goes into ron97HeaderData afterwards whether or not these views were
            // filled.
            expFuelType2.setText(expRon97Data.getFuelType());
            expFuelVariant2.setText(expRon97Data.getFuelName());
            expPrice2.setText(String.valueOf("RM " + df.format(expRon97Data.getPrice())));

            if (expRon97Data.getChangeSign().equals("+")) {
                expChange2.setText(df.format(expRon97Data.getChange()));
                expChange2.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(MainActivity.this, R.drawable.price_up), null, null, null);
            } else if (expRon97Data.getChangeSign().equals("-")) {
                expChange2.setText(df.format(expRon97Data.getChange()));
                expChange2.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(MainActivity.this, R.drawable.price_down), null, null, null);
            } else {
                expChange2.setText("");
            }
        }
        //Populate ron97 data
        ron97HeaderData = expRon97Data;

        //populate next fuel prices
        VprData expectedData = AppPreferences.getVprData();
        // The VPR data fills the expected-fuel widget with the same presence check and sign rules.
        TextView expFuelType = findViewById(R.id.expFuelType_text_view);
        TextView expFuelVariant = findViewById(R.id.expFuelVariant_text_view);
        TextView expPrice = findViewById(R.id.expFuel_text_view);
        TextView expChange = findViewById(R.id.expFuel_change_text_view);
        //Not null
        if (expectedData != null && expFuelType != null && expFuelVariant != null && expPrice != null && expChange != null) {
            // The result goes into expectedPriceData afterwards, null or not, and a null value
            // blocks both chart shares.
            expFuelType.setText(expectedData.getFuelType());
            expFuelVariant.setText(expectedData.getFuelName());
            expPrice.setText(String.valueOf("RM " + df.format(expectedData.getPrice())));

            if (expectedData.getChangeSign().equals("+")) {
                expChange.setText(df.format(expectedData.getChange()));
                expChange.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(MainActivity.this, R.drawable.price_up), null, null, null);
            } else if (expectedData.getChangeSign().equals("-")) {
                expChange.setText(df.format(expectedData.getChange()));
                expChange.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(MainActivity.this, R.drawable.price_down), null, null, null);
            } else {
                expChange.setText("");
            }
        }
        //populate expected price data
        expectedPriceData = expectedData;

        //-------------------fuel prices widget begins--------------------//
        //initialize data
        ron95Price = AppPreferences.getRon95Entry("PREF_KEY_RON95_DATA");
        // Keyed reads; each may return null, and a null value only affects the fragment it is
        // handed to, the dialog check and the share checks.
        ron97Price = AppPreferences.getRon97Entry("PREF_KEY_RON97_DATA");
        dieselPrice = AppPreferences.getPriceRecord("PREF_KEY_DIESEL_DATA");

        // Fragments are added only on a fresh start. After recreation the fragment manager
        // restores its own instances, and replacing them would swap in new ones. Restored
        // instances do not receive the setPriceData or setRon97Data calls below.
        if (savedInstanceState == null) {
            //use support fragment manager
            FragmentManager fragmentManager = getSupportFragmentManager();
            Ron95Fragment ron95Fragment = new Ron95Fragment();
            // Each fragment receives its price before its transaction is committed; commit() runs
            // each of the three transactions later rather than at once.
            ron95Fragment.setPriceData(true, ron95Price);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.ron95_fragment, ron95Fragment);
            fragmentTransaction.commit();
            //==================================================
            Ron97PriceFragment ron97PriceFragment = new Ron97PriceFragment();
            ron97PriceFragment.setRon97Data(true, ron97Price);
            FragmentTransaction fragmentTransaction2 = fragmentManager.beginTransaction();
            fragmentTransaction2.replace(R.id.ron97_fragment, ron97PriceFragment);
            fragmentTransaction2.commit();
            //================================================
            DieselFragment dieselFragment = new DieselFragment();
            dieselFragment.setPriceData(true, dieselPrice);
            FragmentTransaction fragmentTransaction3 = fragmentManager.beginTransaction();
            fragmentTransaction3.replace(R.id.diesel_fragment, dieselFragment);
            fragmentTransaction3.commit();
        }
        //-------------------/fuel prices widget ends----------------//

        //------------------price update dialog--------------------//
        if (dieselPrice != null && ron97Price != null && ron95Price != null && dieselPrice.getDialogFlag() > 0
                && ron97Price.getDialogFlag() > 0 && ron95Price.getDialogFlag() > 0) {
            // The dialog is built only when all three current prices exist and each has a dialog
            // flag above 0; a flag of 0 on any one of them suppresses it.
            View priceDialogLayout = View.inflate(this, R.layout.price_update_dialog, null);
            if (priceDialogLayout != null) {
                ImageButton dialogCloseBtn = priceDialogLayout.findViewById(R.id.dialog_close_btn);
                if (dialogCloseBtn != null) {
                    // The same listener class serves three buttons: it is built with 1 here, 2 for
                    // the dismiss button and 0 for the bottom sheet's cancel button.
                    dialogCloseBtn.setOnClickListener(new MenuClickListener(this, 1));
                }
                ImageButton dialogShareBtn = priceDialogLayout.findViewById(R.id.dialog_share_btn);
                if (dialogShareBtn != null) {
                    // The share listener receives the three price objects now rather than reading
                    // the fields later.
                    dialogShareBtn.setOnClickListener(new PriceDialogShareClickListener(this, ron95Price, ron97Price, dieselPrice));
                }
                AdView dialogAdView = priceDialogLayout.findViewById(R.id.dialog_ad_view);
                if (dialogAdView != null) {
                    // The dialog's ad view reuses the AdRequest built at the start of onCreate.
                    dialogAdView.loadAd(adRequest);
                }

                //blinking title
                TextView dialogTitle = priceDialogLayout.findViewById(R.id.dialog_title_text_view);
                if (dialogTitle != null) {
                    dialogTitle.setText(getString(R.string.price_update_title));
                    dialogTitle.setTypeface(null, Typeface.BOLD);
                    dialogTitle.setTextSize(25.0F);
                    // Alpha runs from 0 to 1 over 800 ms and then reverses, so one fade in and out
                    // takes 1600 ms and repeats without end.
                    Animation titleAnim = new AlphaAnimation(0.0f, 1.0f);
                    titleAnim.setDuration(800);
                    titleAnim.setStartOffset(20);
                    titleAnim.setRepeatMode(Animation.REVERSE);
                    titleAnim.setRepeatCount(Animation.INFINITE);
                    dialogTitle.startAnimation(titleAnim);
                }

                //RON 95
                TextView dialogRon95Name = priceDialogLayout.findViewById(R.id.dialog_ron95_name);
                TextView dialogRon95Price = priceDialogLayout.findViewById(R.id.dialog_ron95_price);
                TextView dialogRon95Change = priceDialogLayout.findViewById(R.id.dialog_ron95_change);
                if (dialogRon95Name != null && dialogRon95Price != null && dialogRon95Change != null) {
                    dialogRon95Name.setText(String.valueOf(ron95Price.getName().toUpperCase()));
                    dialogRon95Name.setTypeface(null, Typeface.BOLD);
                    dialogRon95Name.setTextSize(20.0F);
                    // Prices use PRICE_FORMAT, so 2.5 appears as "RM 2.50".
                    dialogRon95Price.setText(String.valueOf("RM " + df.format(ron95Price.getPrice())));
                    dialogRon95Price.setTypeface(null, Typeface.BOLD);
                    dialogRon95Price.setTextSize(20.0F);
                    // Direction picks the icon. Above 0 shows the up icon with the change; exactly
                    // 0 (the >= 0 branch after > 0) clears the text; below 0 shows the down icon.
                    // The change goes through String.valueOf rather than PRICE_FORMAT, so it is
                    // not padded to two decimals.
                    if (ron95Price.getDirection() > 0) {
                        dialogRon95Change.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.price_up), null, null, null);
                        dialogRon95Change.setText(String.valueOf(ron95Price.getChange()));
                    } else if (ron95Price.getDirection() >= 0) {
                        dialogRon95Change.setText("");
                    } else {
                        dialogRon95Change.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.price_down), null, null, null);
                        dialogRon95Change.setText(String.valueOf(ron95Price.getChange()));
                    }
                    // Padding and styling follow the branch, so all three direction cases receive
                    // them.
                    dialogRon95Change.setCompoundDrawablePadding(25);
                    dialogRon95Change.setTypeface(null, Typeface.BOLD);
                    dialogRon95Change.setTextSize(20.0F);
                }

                //RON 97
                TextView dialogRon97Name = priceDialogLayout.findViewById(R.id.dialog_ron97_name);
                TextView dialogRon97Price = priceDialogLayout.findViewById(R.id.dialog_ron97_price);
                TextView dialogRon97Change = priceDialogLayout.findViewById(R.id.dialog_ron97_change);
                if (dialogRon97Name != null && dialogRon97Price != null && dialogRon97Change != null) {
                    // The RON97 row follows the same direction rules as the RON95 row.
                    dialogRon97Name.setText(String.valueOf(ron97Price.getName().toUpperCase()));
                    dialogRon97Name.setTypeface(null, Typeface.BOLD);
                    dialogRon97Name.setTextSize(20.0F);
                    dialogRon97Price.setText(String.valueOf("RM " + df.format(ron97Price.getPrice())));
                    dialogRon97Price.setTypeface(null, Typeface.BOLD);
                    dialogRon97Price.setTextSize(20.0F);
                    if (ron97Price.getDirection() > 0) {
                        dialogRon97Change.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.price_up), null, null, null);
                        dialogRon97Change.setText(String.valueOf(ron97Price.getChange()));
                    } else if (ron97Price.getDirection() >= 0) {
                        dialogRon97Change.setText("");
                    } else {
                        dialogRon97Change.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.price_down), null, null, null);
                        dialogRon97Change.setText(String.valueOf(ron97Price.getChange()));
                    }
                    dialogRon97Change.setCompoundDrawablePadding(25);
                    dialogRon97Change.setTypeface(null, Typeface.BOLD);
                    dialogRon97Change.setTextSize(20.0F);
                }

                //Diesel
                TextView dialogDieselName = priceDialogLayout.findViewById(R.id.dialog_diesel_name);
                TextView dialogDieselPrice = priceDialogLayout.findViewById(R.id.dialog_diesel_price);
                TextView dialogDieselChange = priceDialogLayout.findViewById(R.id.dialog_diesel_change);
                if (dialogDieselName != null && dialogDieselPrice != null && dialogDieselChange != null) {
                    dialogDieselName.setText(dieselPrice.getName().toUpperCase());
                    dialogDieselName.setTypeface(null, Typeface.BOLD);
                    dialogDieselName.setTextSize(20.0F);
                    dialogDieselPrice.setText(String.valueOf("RM " + df.format(dieselPrice.getPrice())));
                    dialogDieselPrice.setTypeface(null, Typeface.BOLD);
                    dialogDieselPrice.setTextSize(20.0F);
                    // Diesel builds its change text in a local first. A direction of 0 leaves it
                    // empty and sets no icon, which matches the other two rows.
                    String dieselChangeText = "";
                    if (dieselPrice.getDirection() > 0) {
                        dialogDieselChange.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.price_up), null, null, null);
                        dieselChangeText = String.valueOf(dieselPrice.getChange());
                    } else if (dieselPrice.getDirection() < 0) {
                        dialogDieselChange.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.price_down), null, null, null);
                        dieselChangeText = String.valueOf(dieselPrice.getChange());
                    }
                    dialogDieselChange.setText(dieselChangeText);
                    dialogDieselChange.setCompoundDrawablePadding(25);
                    dialogDieselChange.setTypeface(null, Typeface.BOLD);
                    dialogDieselChange.setTextSize(20.0F);
                }

                AlertDialog.Builder priceDialogBuilder = new AlertDialog.Builder(this);
                // Not cancelable: back presses and outside touches leave it open, so closing
                // depends on the button listeners.
                priceDialogBuilder.setCancelable(false);
                priceDialogBuilder.setView(priceDialogLayout);
                // Stored in currentDialog so onDestroy can dismiss it.
                currentDialog = priceDialogBuilder.create();
                //transparent dialog background
                if (currentDialog.getWindow() != null) {
                    // A transparent window background lets the inflated layout's own background
                    // define how the dialog looks.
                    currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                currentDialog.show();

                // The dismiss button is looked up in the layout already inflated, so wiring it
                // after show() still takes effect.
                Button dismissButton = priceDialogLayout.findViewById(R.id.dialog_ok_btn);
                if (dismissButton != null) {
                    dismissButton.setText(String.valueOf(getString(R.string.dismiss_button)));
                    dismissButton.setTypeface(null, Typeface.BOLD);
                    dismissButton.setTextSize(20.0F);
                    dismissButton.setOnClickListener(new MenuClickListener(this, 2));
                }
            }
        }

        //------------------update dialog--------------------//
        //Update App
        String latestBuildNum = AppPreferences.getAppBuild();

        //Not null
        if (latestBuildNum != null) {

            // A non-numeric stored build and missing package info both land in the catch, which
            // only prints the trace, so no prompt is shown.
            try {
                //online version
                int latestVersionCode = Integer.parseInt(latestBuildNum);
                //installed app version
                int currentVersionCode;
                //get app VersionCode
                PackageInfo packageInfo = MainActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);

                // getLongVersionCode exists from Android P; the int cast keeps its low 32 bits,
                // the same value versionCode holds on older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    currentVersionCode = (int) packageInfo.getLongVersionCode();
                } else {
                    currentVersionCode = packageInfo.versionCode;
                }

                //check existing version
                if (currentVersionCode < latestVersionCode) {
                    // Shown only when the installed code is lower, for example an installed 41
                    // against a stored "42"; equal or higher codes skip it.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
                    //Set title
                    alertDialog.setTitle(getResources().getString(R.string.title_update_app));
                    //Set message
                    alertDialog.setMessage(getResources().getString(R.string.title_write_review));
                    //Set update button
                    alertDialog.setPositiveButton(
                            getResources().getString(R.string.go_play),
                            new RateAppDialogListener(MainActivity.this, 0));
                    //set cancel button
                    alertDialog.setNegativeButton(
                            getResources().getString(R.string.cancel),
                            new RateAppDialogListener(MainActivity.this, 1));

                    //Set dialog variable
                    updateDialog = alertDialog.create();
                    //Show update dialog
                    updateDialog.show();
                }
                //Catch this error and print stacktrace
            } catch (PackageManager.NameNotFoundException | NumberFormatException nameNotFoundException) {
                nameNotFoundException.printStackTrace();
            }
        }

        //-------------------------------Rating Widget----------------------//
        //get app launch count
        int count = AppPreferences.getLaunchCount() + 1;

        //save to shared preferences
        AppPreferences.setLaunchCount(count);

        //get first launch date
        long timeStartApp = AppPreferences.getFirstLaunchDate();

        //If timeStartApp (date) is never assigned, then the user has never launched this app before
        if (timeStartApp == 0) {
            //Set current millis
            timeStartApp = System.currentTimeMillis();
            //store this date in preference
            AppPreferences.setFirstLaunchDate(timeStartApp);
        } else {
            //Reset the rating state 24 days after the first launch date
            if (System.currentTimeMillis() > (timeStartApp + (DateUtils.DAY_IN_MILLIS * 24))) {
                // After 24 days the first-launch date and the stop flag are both removed.
                // timeStartApp still holds the old date for the check below, and the launch count
                // is not reset.
                AppPreferences.removeKey("PREF_DATE_FIRST_LAUNCH");
                AppPreferences.removeKey("PREF_STOP_SHOW");
            }
        }

        // A prompt needs at least 8 launches and 7 days since the first launch: a 9th launch on
        // day 10 prompts, a 9th launch on day 3 does not. The count rises on every onCreate,
        // including after a configuration change. When timeStartApp has just been set to now, the
        // 7-day test fails, so no prompt follows.
        final int LAUNCHES_UNTIL_PROMPT = 8;//Min number of launches

        final long TIME_UNTIL_PROMPT = DateUtils.DAY_IN_MILLIS * 7;//7 days

        //Disable rating module for good
        if (!AppPreferences.getStopShow()) {
            //If app launch time is bigger than limit time and launch counts more than limit
            if (count >= LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis() >= (timeStartApp + (TIME_UNTIL_PROMPT))) {
                //Show rating dialog
                AppPreferences.showRateDialog(this);
            }
        }

        //check if the helper bottom sheet should show
        showNextExpectedSheet(this, false, false);

        // The user property records which branch ran: "instant" when LaunchHelper reports active,
        // after it is asked to launch this package's main intent, and "installed" otherwise.
        if (LaunchHelper.isActive(this)) {
            LaunchHelper.launch(
                    this,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_DEFAULT).setPackage(getPackageName()));


            firebaseAnalytics.setUserProperty("app_type", "instant");

        } else {
            firebaseAnalytics.setUserProperty("app_type", "installed");
        }

        // Notification permission is a runtime permission only from Android 13, so older releases
        // skip this. From 13 on it is requested on every onCreate while it is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    /**
     * Created as a field initializer, which meets the rule that result launchers be registered
     * before the activity is started; onCreate launches it at its end.
     */
    private final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(
                    new RequestPermissionsContract(),
                    // The system keeps the user's answer; nothing more is done with it here.
                    granted -> { });

    @Override
    public void onClick(View view) {
        // Only the floating button is handled. forceShow true opens the sheet whatever the stored
        // status, and personalAction stays false.
        switch (view.getId()) {
            case R.id.btn_expected:
                //log analytics
                firebaseAnalytics.logEvent("Btn_Expected_Clicked", null);
                //show next expected bottom sheet
                showNextExpectedSheet(this, false, true);
                break;
        }
    }

    /**
     * The share item's action view anchors a popup built from share_menu. The badge on it shows
     * how many items that menu holds, so a menu of four items shows 4.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);

        MenuItem item = menu.findItem(R.id.btn_share);
        // The share item uses a custom action view. Taps on it go to ShareActionViewClickListener rather
        // than onOptionsItemSelected.
        View mshare = item.getActionView();
        // When the item has no action view, optionsPopup stays null, and btn_share in
        // onOptionsItemSelected depends on it.
        if (mshare != null) {
            optionsPopup = new PopupMenu(MainActivity.this, mshare);
            optionsPopup.inflate(R.menu.share_menu);
            optionsPopup.setOnMenuItemClickListener(MainActivity.this);
            TextView size = (mshare.findViewById(R.id.share_size_text_view));
            if (size != null) {
                Menu menu1 = optionsPopup.getMenu();
                size.setText(String.valueOf(menu1.size()));
            }
            mshare.setOnClickListener(new ShareActionViewClickListener(this, menu));
        }
        return true;
    }

    /**
     * Dismissing both dialogs before super.onDestroy keeps a dialog from outliving the activity
     * window, which Android reports as a leaked window.
     */
    @Override
    protected void onDestroy() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Builds a new bottom sheet on every call from the stored expected-price data; with no data
     * the floating button is hidden instead. personalAction is passed to the show and share
     * listeners, and forceShow opens the sheet when the stored status is not 1. The sheet is
     * created with contextWrapper, but its layout is inflated with this activity.
     */
    private void showNextExpectedSheet(final Context contextWrapper, final boolean personalAction, boolean forceShow) {
        //Get expected date
        ExpectedFuelData expectedDataLocal = AppPreferences.getExpectedFuelData();

        if (expectedDataLocal != null) {
            //Set bottom sheet
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(contextWrapper);
            View dialogLayout = View.inflate(this, R.layout.expected_price_layout, null);

            FrameLayout adContainer2 = dialogLayout.findViewById(R.id.ad_container_layout);
            // When bottom-sheet ads are off the container is hidden. Otherwise a new banner is
            // added and loaded with the shared adRequest each time the sheet is built.
            if (!AppPreferences.getShowBottomSheetAds()) {
                adContainer2.setVisibility(View.GONE);
            } else {
                AdView adView2 = new AdView(MainActivity.this);
                adView2.setAdUnitId(getString(R.string.admob_bottom_ads));
                adView2.setAdSize(AdSize.BANNER);
                adContainer2.addView(adView2);
                //load ad
                adView2.loadAd(adRequest);
            }

            //build animation
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            // The same 800 ms reversing fade as the price-dialog title; it is started through
            // ShowAnimationListener, which receives the title view and this animation.
            anim.setDuration(800);
            anim.setStartOffset(20);
            anim.setRepeatMode(AlphaAnimation.REVERSE);
            anim.setRepeatCount(AlphaAnimation.INFINITE);

            //Set title
            TextView expectedTitle = dialogLayout.findViewById(R.id.expected_title_textview);
            // The header title is set only when both the view and the text exist, while the
            // per-fuel titles below fall back to "-".
            if (expectedTitle != null && expectedDataLocal.getTitle() != null) {
                expectedTitle.setText(expectedDataLocal.getTitle());

                expectedTitle.setTypeface(null, Typeface.BOLD);
            }

            // Construct bottom sheet header views
            LinearLayout shareLinearLayout = dialogLayout.findViewById(R.id.actions_layout);
            ImageButton cancelActionBtn = dialogLayout.findViewById(R.id.share_cancel_btn);
            if (cancelActionBtn != null) {
                cancelActionBtn.setOnClickListener(new MenuClickListener(this, 0));
            }
            ImageButton shareActionBtn = dialogLayout.findViewById(R.id.share_action_btn);

            // Listeners are attached before the content view is set. ShareClickListener receives
            // the header action layout, personalAction and the data.
            bottomSheetDialog.setOnShowListener(new ShowAnimationListener(expectedTitle, anim, personalAction, shareActionBtn));
            bottomSheetDialog.setOnDismissListener(new EmptyDismissListener());
            shareActionBtn.setOnClickListener(new ShareClickListener(this, personalAction, shareLinearLayout, expectedDataLocal));

            //RON 95 data-----------------------------------
            //Set title
            TextView ron95PriceTitle = dialogLayout.findViewById(R.id.ron95_title_textview_hori);
            // Every fuel row uses the same fallbacks: a null field shows "-", a null change also
            // shows "-", and a zero direction with a change present shows an empty string.
            if (expectedDataLocal.getTitle() != null) {
                ron95PriceTitle.setText(expectedDataLocal.getTitle());
            } else {
                ron95PriceTitle.setText("-");
            }
            //set Ron95 fuel name
            TextView ron95PriceSubTitle = dialogLayout.findViewById(R.id.ron95_titlesub_textview_hori);
            if (expectedDataLocal.getRon95Name() != null) {
                ron95PriceSubTitle.setText(expectedDataLocal.getRon95Name());
            } else {
                ron95PriceSubTitle.setText("-");
            }
            //set ron95 fuel price
            TextView ron95PriceTextView = dialogLayout.findViewById(R.id.ron95_text_view_hori);
            if (expectedDataLocal.getRon95Price() != null) {
                // The stored price is concatenated after "RM " exactly as returned, without
                // PRICE_FORMAT.
                ron95PriceTextView.setText(String.valueOf("RM " + expectedDataLocal.getRon95Price()));
            } else {
                ron95PriceTextView.setText("-");
            }
            //set ron95 price raise or drop
            TextView ron95ChangeTextView = dialogLayout.findViewById(R.id.ron95_change_text_view_hori);
            if (expectedDataLocal.getRon95Change() != null) {
                // Direction above 0 shows the up icon and below 0 the down icon, both with the
                // stored change text left as is.
                if (expectedDataLocal.getRon95Direction() > 0) {
                    ron95ChangeTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(MainActivity.this, R.drawable.price_up), null, null, null);
                    ron95ChangeTextView.setText(expectedDataLocal.getRon95Change());
                } else if (expectedDataLocal.getRon95Direction() < 0) {
                    ron95ChangeTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(MainActivity.this, R.drawable.price_down), null, null, null);
                    ron95ChangeTextView.setText(expectedDataLocal.getRon95Change());
                } else {
                    ron95ChangeTextView.setText("");
                }
            } else {
                ron95ChangeTextView.setText("-");
            }

            //RON 97 data---------------------------------
            //Set title
            TextView ron97PriceTitle = dialogLayout.findViewById(R.id.ron97_title_textview_hori);
            // The RON97 and diesel rows repeat the RON95 rules, each reading its own fields.
            if (expectedDataLocal.getTitle() != null) {
                ron97PriceTitle.setText(expectedDataLocal.getTitle());
            } else {
                ron97PriceTitle.setText("-");
            }
            //set ron97 fuel name
            TextView ron97PriceSubTitle = dialogLayout.findViewById(R.id.ron97_titlesub_textview_hori);
            if (expectedDataLocal.getRon97Name() != null) {
                ron97PriceSubTitle.setText(expectedDataLocal.getRon97Name());
            } else {
                ron97PriceSubTitle.setText("-");
            }
            //set ron97 fuel price
            TextView ron97PriceTextView = dialogLayout.findViewById(R.id.ron97_text_view_hori);
            if (expectedDataLocal.getRon97Price() != null) {
                ron97PriceTextView.setText(String.valueOf("RM " + expectedDataLocal.getRon97Price()));
            } else {
                ron97PriceTextView.setText("-");
            }
            //set ron97 price raise or drop
            TextView ron97ChangeTextView = dialogLayout.findViewById(R.id.ron97_change_text_view_hori);
            if (expectedDataLocal.getRon97Change() != null) {
                if (expectedDataLocal.getRon97Direction() > 0) {
                    ron97ChangeTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(MainActivity.this, R.drawable.price_up), null, null, null);
                    ron97ChangeTextView.setText(expectedDataLocal.getRon97Change());
                } else if (expectedDataLocal.getRon97Direction() < 0) {
                    ron97ChangeTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(MainActivity.this, R.drawable.price_down), null, null, null);
                    ron97ChangeTextView.setText(expectedDataLocal.getRon97Change());
                } else {
                    ron97ChangeTextView.setText("");
                }
            } else {
                ron97ChangeTextView.setText("-");
            }

            //Diesel data---------------------------------------
            //Set title
            TextView dieselPriceTitle = dialogLayout.findViewById(R.id.diesel_title_textview_hori);
            if (expectedDataLocal.getTitle() != null) {
                dieselPriceTitle.setText(expectedDataLocal.getTitle());
            } else {
                dieselPriceTitle.setText("-");
            }

            //set diesel fuel name
            TextView dieselPriceSubTitle = dialogLayout.findViewById(R.id.diesel_titlesub_textview_hori);
            if (expectedDataLocal.getDieselName() != null) {
                dieselPriceSubTitle.setText(expectedDataLocal.getDieselName());
            } else {
                dieselPriceSubTitle.setText("-");
            }

            //set diesel fuel price
            TextView dieselPriceTextView = dialogLayout.findViewById(R.id.diesel_text_view_hori);
            if (expectedDataLocal.getDieselPrice() != null) {
                dieselPriceTextView.setText(String.valueOf("RM " + expectedDataLocal.getDieselPrice()));
            } else {
                dieselPriceTextView.setText("-");
            }

            //set diesel price raise or drop
            TextView dieselChangeTextView = dialogLayout.findViewById(R.id.diesel_change_text_view_hori);
            if (expectedDataLocal.getDieselChange() != null) {
                if (expectedDataLocal.getDieselDirection() > 0) {
                    dieselChangeTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(MainActivity.this, R.drawable.price_up), null, null, null);
                    dieselChangeTextView.setText(expectedDataLocal.getDieselChange());
                } else if (expectedDataLocal.getDieselDirection() < 0) {
                    dieselChangeTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(MainActivity.this, R.drawable.price_down), null, null, null);
                    dieselChangeTextView.setText(expectedDataLocal.getDieselChange());
                } else {
                    dieselChangeTextView.setText("");
                }
            } else {
                dieselChangeTextView.setText("-");
            }

            // The content view has to be set before the design_bottom_sheet frame can be looked up
            // below.
            bottomSheetDialog.setContentView(dialogLayout);

            //Prepare bottom sheet dialog
            FrameLayout bottomSheetView = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheetView != null) {
                // Opening expanded with a peek height of 0 leaves no strip visible when the sheet
                // collapses.
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
                //expanded state
                behavior.setState(3);
                behavior.setPeekHeight(0);
            }

            //Show bottom sheet
            if (expectedDataLocal.getStatus() == 1 || forceShow) {
                //Show if not dismissed or action call
                bottomSheetDialog.show();
            } else {
                // Without status 1 and without forceShow the sheet is hidden, not shown, so
                // onCreate's call displays it only when the stored status is 1.
                bottomSheetDialog.hide();
            }
        } else {
            // Without expected data the floating button is hidden; onCreate's call is what hides
            // it at start-up.
            nextExpectedButton.hide();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // btn_more goes through the interstitial only when the preference allows it and an ad
            // has been assigned. In that branch this method does not start FuelHistoryActivity,
            // and ActionCallback is attached after show(). In every other case the history screen
            // opens directly.
            case R.id.btn_more:
                if (AppPreferences.getShowInterstitial()) {
                    if (interstitialAd != null) {
                        interstitialAd.show(MainActivity.this);
                        interstitialAd.setFullScreenContentCallback(new ActionCallback(0, this));
                    } else {
                        //build intent
                        Intent fuelHistoryIntent = new Intent(MainActivity.this, FuelHistoryActivity.class);
                        startActivity(fuelHistoryIntent);
                    }
                } else {
                    //build intent
                    Intent fuelHistoryIntent = new Intent(MainActivity.this, FuelHistoryActivity.class);
                    startActivity(fuelHistoryIntent);
                }
                return true;
            case R.id.btn_share:
                // The popup was built in onCreateOptionsMenu, anchored to the share item's action
                // view.
                optionsPopup.show();
                return true;
            case R.id.btn_more_share:
                //Show options menu
                View menuItemView = findViewById(R.id.btn_more_share);
                // The more-menu popup is rebuilt on each tap and anchored to the toolbar view that
                // carries the item's id; its selections also reach onMenuItemClick.
                PopupMenu myMenu = new PopupMenu(
                        MainActivity.this, menuItemView);
                myMenu.inflate(R.menu.more_menu);
                myMenu.setOnMenuItemClickListener(MainActivity.this);
                myMenu.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Handles items from both the share popup and the more popup; unknown ids return false so the
     * event is not consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = null;
        switch (menuItem.getItemId()) {
            case R.id.action_vehicle_info:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.action_rating:
                AppPreferences.showRateDialog(this);
                return true;
            case R.id.btn_viewCalculator:
                //log this event. No need of parameters
                firebaseAnalytics.logEvent("calculator_clicked", null);
                startActivity(new Intent(this, FuelCalculatorActivity.class));
                return true;

            case R.id.btn_share_app:
                //log this event. No need of parameters
                firebaseAnalytics.logEvent("app_share_clicked", null);
                // A plain-text share of the app link, with the same string used as the subject and
                // the title.
                Intent shareAppIntent = new Intent(Intent.ACTION_SEND);
                shareAppIntent.setType("text/plain");
                String shareAppTitle = getResources().getString(R.string.kongsi);
                String shareAppText = getResources().getString(R.string.kongsi) + "\n"
                        + "https://share.example/app";
                shareAppIntent.putExtra(Intent.EXTRA_SUBJECT, shareAppTitle);
                shareAppIntent.putExtra(Intent.EXTRA_TEXT, shareAppText);
                shareAppIntent.putExtra(Intent.EXTRA_TITLE, shareAppTitle);
                startActivity(shareAppIntent);
                return true;

            case R.id.btn_more_app:
                //log this event. No need of parameters
                firebaseAnalytics.logEvent("action_more_app_clicked", null);

                // The link comes from a preference. The first attempt adds flags that open it as a
                // separate document task without keeping it in history.
                Uri marketUri = Uri.parse(AppPreferences.getStringPref("PREF_KEY_MORE_APP_URL"));
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                //Preferred flags
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // If no activity accepts the flagged intent, a plain view intent with the same
                // link is tried once; a second failure is only printed.
                try {
                    //Get URL from shared preference by default
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException exception) {
                    //Retry the same URL without the extra flags
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(AppPreferences.getStringPref("PREF_KEY_MORE_APP_URL"))));
                    } catch (ActivityNotFoundException retryException) {
                        retryException.printStackTrace();
                    }
                }
                return true;

            case R.id.btn_share_chart:
                //log this event. No need of parameters
                firebaseAnalytics.logEvent("share_chart_clicked", null);

                // The chart is captured through the drawing cache. stackBitmaps copies it into a
                // new bitmap before the cache is disabled at the end, which releases the cached
                // bitmap.
                chartContainer.setDrawingCacheEnabled(true);
                chartContainer.buildDrawingCache();
                Bitmap bitmap = chartContainer.getDrawingCache();

                Bitmap forReturn = null;

                try {
                    // The banner goes on top and the chart below; an IOException from the asset
                    // read skips straight to the catch, so nothing is shared.
                    forReturn = loadShareBanner(this);
                    forReturn = stackBitmaps(forReturn, bitmap);

                    // Sharing needs all six price objects. If any is null nothing is sent, but the
                    // drawing cache is still disabled below.
                    if (dieselPrice != null && ron95Price != null && ron97Price != null && expectedPriceData != null && weeklyPriceData != null && ron97HeaderData != null) {
                        String fileName = getString(R.string.share_banner_title);
                        String priceMessageString = buildShareText(ron95Price, ron97Price, ron97HeaderData, dieselPrice, weeklyPriceData, expectedPriceData);

                        //Create intent
                        if (LaunchHelper.isActive(this)) {

                            // When LaunchHelper reports active, only text is sent through a
                            // chooser; the stacked image is built but not attached.
                            Intent it = new Intent();
                            it.setAction(Intent.ACTION_SEND);
                            //add fuel price text
                            it.putExtra(Intent.EXTRA_TEXT, priceMessageString);
                            it.setType("text/plain");
                            intent = Intent.createChooser(it, null);
                        } else {
                            // Otherwise the image is written to internal storage, exposed as a
                            // content URI and sent as PNG with the text; the read grant lets the
                            // receiving app open that URI.
                            ShareCompat.IntentBuilder adr = new ShareCompat.IntentBuilder(MainActivity.this);
                            adr.setType("image/png");
                            adr.setText(priceMessageString);
                            adr.setStream(saveBitmapToUri(forReturn));
                            adr.setSubject(fileName);
                            intent = adr.getIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        //Start intent
                        startActivity(intent);
                    }

                } catch (IOException | ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                // Runs after success, after the data check fails and after a caught exception,
                // since the catch does not return.
                chartContainer.setDrawingCacheEnabled(false);

                return true;
            case R.id.btn_next_expected:
                //log this event. No need of parameters
                firebaseAnalytics.logEvent("next_expected_share_clicked", null);

                //Get expected values
                ExpectedFuelData expectedDataLocal = AppPreferences.getExpectedFuelData();

                // Status 0 shares the expected prices as text. Any other status, or missing data,
                // opens the sheet with personalAction true instead.
                if (expectedDataLocal != null && expectedDataLocal.getStatus() == 0) {

                    String fileName = expectedDataLocal.getTitle();
                    // The text is the title, a blank line, the three fuel summaries one per line,
                    // then a blank line, the share string and the app link.
                    String priceString = new StringBuilder(expectedDataLocal.getTitle() + "\n\n")
                            .append(expectedDataLocal.getRon95Summary()).toString();
                    priceString += "\n" + expectedDataLocal.getRon97Summary();
                    priceString += "\n" + expectedDataLocal.getDieselSummary();
                    priceString += "\n\n" + getResources().getString(R.string.kongsi)
                            + "\n" + "https://share.example/app";

                    //Create intent
                    Intent it = new Intent(Intent.ACTION_SEND);
                    try {
                        //Add the data to intent
                        it.putExtra(Intent.EXTRA_SUBJECT, fileName);
                        // The title doubles as subject and title, and the title string is read
                        // again here rather than reused from the local.
                        it.putExtra(Intent.EXTRA_TITLE, fileName);
                        it.putExtra(Intent.EXTRA_TEXT, priceString);
                        it.setType("text/plain");
                        //Start intent
                        startActivity(it);

                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    //show the bottom sheet instead
                    showNextExpectedSheet(this, true, false);
                }
                return true;
            case R.id.btn_feedback:
                //log this event. No need of parameters
                firebaseAnalytics.logEvent("feedback_clicked", null);
                //Create intent
                Intent itf = new Intent(Intent.ACTION_SEND);
                //Add the data to intent
                itf.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                // The feedback address goes in as a one-element array, the form EXTRA_EMAIL takes;
                // the email MIME type steers the chooser toward mail apps.
                itf.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.feedback_title));
                itf.setType("message/rfc822");
                startActivity(itf);
                return true;

            case R.id.btn_share_fuel:
                //log this event. No need of parameters
                firebaseAnalytics.logEvent("fuel_share_clicked", null);

                //Create chart components
                ron95ChartLayout.setDrawingCacheEnabled(true);
                // The fuel share captures the RON95 and diesel chart layouts rather than
                // chartContainer, and stacks them under the banner in that order.
                ron95ChartLayout.buildDrawingCache();
                Bitmap bitmap95 = ron95ChartLayout.getDrawingCache();
                dieselChartLayout.setDrawingCacheEnabled(true);
                dieselChartLayout.buildDrawingCache();
                Bitmap bitmapDiesel = dieselChartLayout.getDrawingCache();


                Bitmap forReturn2 = null;

                try {
                    forReturn2 = loadShareBanner(this);
                    // The result's height adds up the banner, the RON95 chart, the diesel chart
                    // and 10 px; the RON95 chart's width sets the canvas width.
                    forReturn2 = stackThreeBitmaps(forReturn2, bitmap95, bitmapDiesel);

                    // The same six-object check and intent choice as the chart share above, now
                    // with the three-image bitmap.
                    if (dieselPrice != null && ron95Price != null && ron97Price != null && expectedPriceData != null && weeklyPriceData != null && ron97HeaderData != null) {
                        String fileName = getString(R.string.share_banner_title);
                        String priceMessageString = buildShareText(ron95Price, ron97Price, ron97HeaderData, dieselPrice, weeklyPriceData, expectedPriceData);

                        //Create intent
                        if (LaunchHelper.isActive(this)) {
                            Intent it = new Intent();
                            it.setAction(Intent.ACTION_SEND);
                            //add fuel price text
                            it.putExtra(Intent.EXTRA_TEXT, priceMessageString);
                            it.setType("text/plain");
                            intent = Intent.createChooser(it, null);
                        } else {
                            ShareCompat.IntentBuilder adr = new ShareCompat.IntentBuilder(MainActivity.this);
                            adr.setType("image/png");
                            adr.setText(priceMessageString);
                            adr.setStream(saveBitmapToUri(forReturn2));
                            adr.setSubject(fileName);
                            intent = adr.getIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        //Start intent
                        startActivity(intent);
                    }
                } catch (IOException | ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                // Both caches are disabled after the share attempt whatever its outcome.
                ron95ChartLayout.setDrawingCacheEnabled(false);
                dieselChartLayout.setDrawingCacheEnabled(false);

                return true;
            default:
                return false;
        }
    }

    /**
     * Draws a single RON95 line chart into the activity's chartContainer. The list must not be
     * empty, because the first line reads index size - 1. The y-axis top is 120% of the last
     * entry's price, so 2.05 gives 2.46. Points use the list index as x: with 10 entries and
     * chartPointCount 6 the x values run from 4 to 9. A list shorter than the count is drawn from
     * index 0.
     */
    static void addRon95Chart(MainActivity mainActivity, ArrayList<Ron95Entry> ron95List) {
        //maximum y-axis value: 120% of the latest price
        double maxYAxis = (ron95List.get(ron95List.size() - 1).getPrice() * 120 / 100);

        //create dataset to hold all data point
        XYSeries data_set = new XYSeries(
                mainActivity.getResources().getString(R.string.RON_95));

        if (ron95List.size() >= mainActivity.chartPointCount) {
            for (int i = ron95List.size() - mainActivity.chartPointCount; i < ron95List.size(); ++i)
                data_set.add(i, ron95List.get(i).getPrice());
        } else {
            for (int i = 0; i < ron95List.size(); ++i)
                data_set.add(i, ron95List.get(i).getPrice());
        }

        //create data entry that holds all datasets
        XYMultipleSeriesDataset chart_data = new XYMultipleSeriesDataset();
        // One series in one dataset; the single renderer added later is paired with it.
        chart_data.addSeries(data_set);

        //create style for the dataset
        XYSeriesRenderer chart_data_style = new XYSeriesRenderer();
        //assign this style as orange color
        chart_data_style.setColor(
                ContextCompat.getColor(mainActivity,
                        android.R.color.holo_orange_dark));
        chart_data_style.t();
        chart_data_style.r();
        chart_data_style.s();
        chart_data_style.o();
        chart_data_style.q();

        //--------------------chart builder------------------//
        XYMultipleSeriesRenderer chart_builder = new XYMultipleSeriesRenderer();
        chart_builder.I0();
        //add chart title
        chart_builder.setChartTitle(mainActivity.getResources().getString(R.string.RON95_graph_title));
        //add x-axis tittle
        chart_builder.setXTitle(mainActivity.getResources().getString(R.string.week_axis));
        //add y-axis title
        chart_builder.setYTitle(mainActivity.getResources().getString(R.string.price_axis));
        chart_builder.P();
        chart_builder.F0();

        //assign x-axis labels
        if (ron95List.size() >= mainActivity.chartPointCount) {
            // Labels use the same indices as the points, so each date sits under its own price.
            for (int i = ron95List.size() - mainActivity.chartPointCount; i < ron95List.size(); ++i)
                chart_builder.addXTextLabel(i, ron95List.get(i).getDate());
        } else {
            for (int i = 0; i < ron95List.size(); ++i)
                chart_builder.addXTextLabel(i, ron95List.get(i).getDate());
        }

        //assign this style that have created earlier
        chart_builder.addSeriesRenderer(chart_data_style);
        chart_builder.E();
        chart_builder.D0();
        chart_builder.G();
        chart_builder.H();
        chart_builder.O();
        chart_builder.F();
        chart_builder.J0();
        chart_builder.N0();
        chart_builder.C();
        //x and y axis in same color
        chart_builder.setAxesColor(ContextCompat.getColor(mainActivity, R.color.xaxis_yaxis_color));
        chart_builder.B();
        //set maximum y-axis value
        chart_builder.setYAxisMax(maxYAxis, 0);
        //set margins
        chart_builder.setMargins(new int[]{0, 80, 80, 80});

        //combine chart_builder and chart_data to build graph
        GraphicalView graphView = ChartFactory.getLineChartView(mainActivity.getBaseContext(), chart_data, chart_builder);

        //main layout to add the charts
        ViewGroup mainContainer = mainActivity.chartContainer;
        //add graphview to layout
        if (mainContainer != null) {
            // The view is appended and earlier views stay, so a second call leaves two charts in
            // the container.
            mainContainer.addView(graphView);
        }
    }

    /**
     * Draws RON95, RON97 and diesel as three lines in one chart, reading chartPointCount and
     * appending to chartContainer like the single-fuel builders. All three lists must be
     * non-empty, because each last element is read first. The y-axis top is 120% of the highest
     * latest price: latest values 2.05, 3.47 and 2.15 give 3.47 × 1.2 = 4.164. Only the last
     * entries are compared, and ties resolve to the same value either way.
     */
    final void addCombinedChart(
            ArrayList<Ron95Entry> ron95List,
            ArrayList<Ron97Entry> ron97List,
            ArrayList<DieselPriceData> dieselList) {
        //latest RON95 price
        double ron95All = ron95List.get(ron95List.size() - 1).getPrice();

        //latest RON97 price
        double ron97All = ron97List.get(ron97List.size() - 1).getPrice();

        //latest Diesel price
        double dieselAll = dieselList.get(dieselList.size() - 1).getPrice();

        //Find maximum price at y axis
        double maxYAxis = ((ron95All >= ron97All && ron95All >= dieselAll) ?
                (ron95All * 120 / 100) :
                ((ron97All >= ron95All && ron97All >= dieselAll) ?
                        (ron97All * 120 / 100) :
                        (dieselAll * 120 / 100))
        );

        //create dataset to hold all data point
        XYSeries data_set = new XYSeries(getResources().getString(R.string.RON_95));

        //add y axis value in positional sequece
        if (ron95List.size() >= chartPointCount) {
            // Each series uses its own list indices as x values.
            for (int i = ron95List.size() - chartPointCount; i < ron95List.size(); ++i)
                data_set.add(i, ron95List.get(i).getPrice());
        } else {
            //For lower length of arraylist
            for (int i = 0; i < ron95List.size(); ++i)
                data_set.add(i, ron95List.get(i).getPrice());

        }
        XYSeries data_set2 = new XYSeries(getResources().getString(R.string.RON97));
        if (ron97List.size() >= chartPointCount) {
            for (int i = ron97List.size() - chartPointCount; i < ron97List.size(); ++i)
                data_set2.add(i, ron97List.get(i).getPrice());
        } else {
            //For lower length of arraylist
            for (int i = 0; i < ron97List.size(); ++i)
                data_set2.add(i, ron97List.get(i).getPrice());
        }

        XYSeries data_set3 = new XYSeries(getResources().getString(R.string.BDM));
        if (dieselList.size() >= chartPointCount) {
            for (int i = dieselList.size() - chartPointCount; i < dieselList.size(); ++i)
                data_set3.add(i, dieselList.get(i).getPrice());
        } else {
            for (int i = 0; i < dieselList.size(); ++i)
                data_set3.add(i, dieselList.get(i).getPrice());
        }

        //create data entry that holds all datasets
        XYMultipleSeriesDataset chart_data = new XYMultipleSeriesDataset();
        // Series are added in the order RON95, RON97, diesel, and the renderers later follow the
        // same order, which pairs them with orange, green and black.
        chart_data.addSeries(data_set);
        chart_data.addSeries(data_set2);
        chart_data.addSeries(data_set3);

        //create style for different data set with different color
        XYSeriesRenderer chart_data_style = new XYSeriesRenderer();
        chart_data_style.setColor(
                ContextCompat.getColor(this,
                        android.R.color.holo_orange_dark));
        chart_data_style.t();
        chart_data_style.r();
        chart_data_style.s();
        chart_data_style.o();
        chart_data_style.q();
        //second style for the second set
        XYSeriesRenderer chart_data_style_midnight = new XYSeriesRenderer();
        chart_data_style_midnight.setColor(
                ContextCompat.getColor(this,
                        android.R.color.holo_green_dark));
        chart_data_style_midnight.t();
        chart_data_style_midnight.r();
        chart_data_style_midnight.s();
        chart_data_style_midnight.o();
        chart_data_style_midnight.q();

        //third style for the third set
        XYSeriesRenderer chart_data_style_pinky = new XYSeriesRenderer();
        chart_data_style_pinky.setColor(ContextCompat.getColor(this, android.R.color.black));
        chart_data_style_pinky.t();
        chart_data_style_pinky.r();
        chart_data_style_pinky.s();
        chart_data_style_pinky.o();
        chart_data_style_pinky.q();

        //--------------------chart builder------------------//
        XYMultipleSeriesRenderer chart_builder = new XYMultipleSeriesRenderer();
        chart_builder.I0();
        //add chart title
        chart_builder.setChartTitle(getResources().getString(R.string.fuel_graph_title));
        //add x-axis tittle
        chart_builder.setXTitle(getResources().getString(R.string.week_axis));
        //add y-axis title
        chart_builder.setYTitle(getResources().getString(R.string.price_axis));
        chart_builder.P();
        chart_builder.F0();

        //assign x-axis labels
        if (ron95List.size() >= chartPointCount) {
            // X labels come only from the RON95 dates; the other two series share those x
            // positions.
            for (int i = ron95List.size() - chartPointCount; i < ron95List.size(); ++i)
                chart_builder.addXTextLabel(i, ron95List.get(i).getDate());
        } else {
            //For lower length of arraylist
            for (int i = 0; i < ron95List.size(); ++i)
                chart_builder.addXTextLabel(i, ron95List.get(i).getDate());

        }

        //assign this style that have created earlier
        chart_builder.addSeriesRenderer(chart_data_style);
        chart_builder.addSeriesRenderer(chart_data_style_midnight);
        chart_builder.addSeriesRenderer(chart_data_style_pinky);
        chart_builder.E();
        chart_builder.D0();
        chart_builder.G();
        chart_builder.H();
        chart_builder.O();
        chart_builder.F();
        chart_builder.J0();
        chart_builder.N0();
        chart_builder.C();
        //x and y axis in same color
        chart_builder.setAxesColor(ContextCompat.getColor(this, R.color.xaxis_yaxis_color));
        chart_builder.B();

        //set maximum y-axis value
        chart_builder.setYAxisMax(maxYAxis, 0);
        //set margins
        chart_builder.setMargins(new int[]{0, 80, 80, 80});

        //combine chart_builder and chart_data to build graph
        GraphicalView graphView = ChartFactory.getLineChartView(getBaseContext(), chart_data, chart_builder);

        //main layout to add the charts
        ViewGroup mainLayout = chartContainer;
        //add graphview to layout
        if (mainLayout != null) {
            // Appended like the single-fuel charts; nothing already in the container is removed.
            mainLayout.addView(graphView);
        }
    }

    /**
     * Draws a single RON97 line chart in green, with its own title, in the same way as
     * addRon95Chart. The list must not be empty, and chartPointCount sets the trailing window.
     */
    static void addRon97Chart(MainActivity mainActivity, ArrayList<Ron97Entry> ron97List) {
        //maximum y-axis value: 120% of the latest price
        double maxYAxis = (ron97List.get(ron97List.size() - 1).getPrice() * 120 / 100);

        //create dataset to hold all data point
        XYSeries data_set = new XYSeries(
                mainActivity.getResources().getString(R.string.RON97));

        if (ron97List.size() >= mainActivity.chartPointCount) {
            for (int i = ron97List.size() - mainActivity.chartPointCount; i < ron97List.size(); ++i)
                data_set.add(i, ron97List.get(i).getPrice());
        } else {
            for (int i = 0; i < ron97List.size(); ++i)
                data_set.add(i, ron97List.get(i).getPrice());
        }

        //create data entry that holds all datasets
        XYMultipleSeriesDataset chart_data = new XYMultipleSeriesDataset();
        chart_data.addSeries(data_set);

        //create style for the dataset
        XYSeriesRenderer chart_data_style = new XYSeriesRenderer();
        //assign this style as green color
        chart_data_style.setColor(
                ContextCompat.getColor(mainActivity,
                        android.R.color.holo_green_dark));
        chart_data_style.t();
        chart_data_style.r();
        chart_data_style.s();
        chart_data_style.o();
        chart_data_style.q();

        //--------------------chart builder------------------//
        XYMultipleSeriesRenderer chart_builder = new XYMultipleSeriesRenderer();
        chart_builder.I0();
        //add chart title
        chart_builder.setChartTitle(mainActivity.getResources().getString(R.string.RON97_weekly_title));
        //add x-axis tittle
        chart_builder.setXTitle(mainActivity.getResources().getString(R.string.week_axis));
        //add y-axis title
        chart_builder.setYTitle(mainActivity.getResources().getString(R.string.price_axis));
        chart_builder.P();
        chart_builder.F0();

        //assign x-axis labels
        if (ron97List.size() >= mainActivity.chartPointCount) {
            for (int i = ron97List.size() - mainActivity.chartPointCount; i < ron97List.size(); ++i)
                chart_builder.addXTextLabel(i, ron97List.get(i).getDate());
        } else {
            for (int i = 0; i < ron97List.size(); ++i)
                chart_builder.addXTextLabel(i, ron97List.get(i).getDate());
        }

        //assign this style that have created earlier
        chart_builder.addSeriesRenderer(chart_data_style);
        chart_builder.E();
        chart_builder.D0();
        chart_builder.G();
        chart_builder.H();
        chart_builder.O();
        chart_builder.F();
        chart_builder.J0();
        chart_builder.N0();
        chart_builder.C();
        //x and y axis in same color
        chart_builder.setAxesColor(ContextCompat.getColor(mainActivity, R.color.xaxis_yaxis_color));
        chart_builder.B();
        //set maximum y-axis value
        chart_builder.setYAxisMax(maxYAxis, 0);
        //set margins
        chart_builder.setMargins(new int[]{0, 80, 80, 80});

        //combine chart_builder and chart_data to build graph
        GraphicalView graphView = ChartFactory.getLineChartView(mainActivity.getBaseContext(), chart_data, chart_builder);

        //main layout to add the charts
        ViewGroup mainContainer = mainActivity.chartContainer;
        //add graphview to layout
        if (mainContainer != null) {
            // Appended to chartContainer alongside any views already there.
            mainContainer.addView(graphView);
        }
    }

    /**
     * Draws a single diesel line chart in black, with its own title, in the same way as
     * addRon95Chart. The list must not be empty, and chartPointCount sets the trailing window.
     */
    static void addDieselChart(MainActivity mainActivity, ArrayList<DieselPriceData> dieselList) {
        //maximum y-axis value: 120% of the latest price
        double maxYAxis = (dieselList.get(dieselList.size() - 1).getPrice() * 120 / 100);

        //create dataset to hold all data point
        XYSeries data_set = new XYSeries(
                mainActivity.getResources().getString(R.string.BDM));

        if (dieselList.size() >= mainActivity.chartPointCount) {
            for (int i = dieselList.size() - mainActivity.chartPointCount; i < dieselList.size(); ++i)
                data_set.add(i, dieselList.get(i).getPrice());
        } else {
            for (int i = 0; i < dieselList.size(); ++i)
                data_set.add(i, dieselList.get(i).getPrice());
        }

        //create data entry that holds all datasets
        XYMultipleSeriesDataset chart_data = new XYMultipleSeriesDataset();
        chart_data.addSeries(data_set);

        //create style for the dataset
        XYSeriesRenderer chart_data_style = new XYSeriesRenderer();
        //assign this style as black color
        chart_data_style.setColor(
                ContextCompat.getColor(mainActivity,
                        android.R.color.black));
        chart_data_style.t();
        chart_data_style.r();
        chart_data_style.s();
        chart_data_style.o();
        chart_data_style.q();

        //--------------------chart builder------------------//
        XYMultipleSeriesRenderer chart_builder = new XYMultipleSeriesRenderer();
        chart_builder.I0();
        //add chart title
        chart_builder.setChartTitle(mainActivity.getResources().getString(R.string.Diesel_weekly_title));
        //add x-axis tittle
        chart_builder.setXTitle(mainActivity.getResources().getString(R.string.week_axis));
        //add y-axis title
        chart_builder.setYTitle(mainActivity.getResources().getString(R.string.price_axis));
        chart_builder.P();
        chart_builder.F0();

        //assign x-axis labels
        if (dieselList.size() >= mainActivity.chartPointCount) {
            for (int i = dieselList.size() - mainActivity.chartPointCount; i < dieselList.size(); ++i)
                chart_builder.addXTextLabel(i, dieselList.get(i).getDate());
        } else {
            for (int i = 0; i < dieselList.size(); ++i)
                chart_builder.addXTextLabel(i, dieselList.get(i).getDate());
        }

        //assign this style that have created earlier
        chart_builder.addSeriesRenderer(chart_data_style);
        chart_builder.E();
        chart_builder.D0();
        chart_builder.G();
        chart_builder.H();
        chart_builder.O();
        chart_builder.F();
        chart_builder.J0();
        chart_builder.N0();
        chart_builder.C();
        //x and y axis in same color
        chart_builder.setAxesColor(ContextCompat.getColor(mainActivity, R.color.xaxis_yaxis_color));
        chart_builder.B();

        //set maximum y-axis value
        chart_builder.setYAxisMax(maxYAxis, 0);
        //set margins
        chart_builder.setMargins(new int[]{0, 80, 80, 80});

        //combine chart_builder and chart_data to build graph
        GraphicalView graphView = ChartFactory.getLineChartView(mainActivity.getBaseContext(), chart_data, chart_builder);

        //main layout to add the charts
        ViewGroup mainContainer = mainActivity.chartContainer;
        //add graphview to layout
        if (mainContainer != null) {
            // Appended to chartContainer alongside any views already there.
            mainContainer.addView(graphView);
        }
    }

    /**
     * Stores the bitmap in internal storage and returns a content uri for it.
     */
    final Uri saveBitmapToUri(Bitmap bitmap) throws IOException {
        //internal storage folder
        File myImageFile = new File(getFilesDir(), "images");
        //Create folder
        myImageFile.mkdir();
        //Save image
        myImageFile = new File(myImageFile + "/image.png");
        //Enabling outputstream to write to file
        FileOutputStream fos = new FileOutputStream(myImageFile);
        //Write to file
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
        //Close operation
        fos.flush();
        //close FileOutputStream
        fos.close();

        // The authority is the package name plus ".share_images", which has to match a
        // FileProvider declared for files under the internal images folder. Every share writes the
        // same images/image.png, so each one overwrites the last image. For PNG the quality
        // argument 50 has no effect, because the format is lossless.
        return FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".share_images",
                new File(myImageFile.getPath()));
    }

    /**
     * Reads the banner from assets and narrows it to the screen width when it is wider. The height
     * is then cut by a fixed 100 px rather than scaled in proportion, so a 1200×400 banner on a
     * 1080 px screen becomes 1080×300. A banner no wider than the screen is returned as decoded.
     */
    static Bitmap loadShareBanner(MainActivity context) throws IOException {
        Bitmap bitmap = null;
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // try-with-resources closes the asset stream once decoding is done; an IOException from
        // open reaches the caller.
        try (InputStream banner = context.getResources().getAssets().open("drawable/share_banner_en.png")) {
            bitmap = BitmapFactory.decodeStream(banner);
        }

        //Scale bitmap
        //if banner width is bigger than screen width
        if (width < bitmap.getWidth()) {
            //Recreate bitmap as smaller sized
            bitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() - 100, false);
        }
        return bitmap;
    }

    /**
     * Stacks the banner above the chart image.
     */
    static Bitmap stackBitmaps(Bitmap bmp1, Bitmap bmp2) {
        // The canvas is as wide as the chart and as tall as banner plus chart plus 10 px, and
        // those extra 10 px stay white at the bottom. The banner is centred: a 1000 px banner on a
        // 1080 px chart starts at (1080 − 1000) / 2 = 40, and a wider banner gets a negative
        // offset and is clipped on both sides. The chart is drawn at a y equal to the banner
        // height.
        int width = bmp2.getWidth();
        int height = bmp1.getHeight();
        // The result takes the chart bitmap's pixel config.
        Bitmap bigBmp2 = Bitmap.createBitmap(width, bmp2.getHeight() + height + 10, bmp2.getConfig());
        Canvas canvas = new Canvas(bigBmp2);

        //Calculate empty space that has to be filled in the middle, aka left or right from center width
        int center = (canvas.getWidth() - bmp1.getWidth()) / 2;

        //fill background with white color
        canvas.drawColor(Color.WHITE);

        //first bitmap to show horizontally centered
        canvas.drawBitmap(bmp1, center, 0, null);
        //second bitmap below the banner
        canvas.drawBitmap(bmp2, 0, bmp1.getHeight(), null);

        return bigBmp2;
    }

    /**
     * This will stack three bitmap items: 1. Horizontal banner 2.Chart Image first layout 3.Chart second image
     */
    private static Bitmap stackThreeBitmaps(Bitmap bmp1, Bitmap bmp2, Bitmap bmp3) {
        // Works like stackBitmaps with a third image: the banner is centred at the top, bmp2
        // starts at the banner's height and bmp3 directly below bmp2. Heights of 300, 800 and 800
        // give a 1910 px canvas, with 10 px of white at the bottom.
        int width;
        int height;

        width = bmp2.getWidth();


        height = bmp1.getHeight();
        //Added both bitmaps heights
        height += bmp2.getHeight();

        // The width comes from bmp2 alone, so a wider bmp3 is clipped on the right.
        Bitmap bigBmp2 = Bitmap.createBitmap(width, height + bmp3.getHeight() + 10, bmp2.getConfig());
        Canvas canvas = new Canvas(bigBmp2);

        float topPos = 0;
        float leftPos = 0;

        //Calculate empty space that has to be filled in the middle, aka left or right from center width
        int center = (canvas.getWidth() - bmp1.getWidth()) / 2;

        //fill background with white color
        canvas.drawColor(Color.WHITE);

        //first bitmap to show horizontally centered
        canvas.drawBitmap(bmp1, center, topPos, null);

        canvas.drawBitmap(bmp2, leftPos, bmp1.getHeight(), null);

        int bmpHeight = bmp2.getHeight();
        canvas.drawBitmap(bmp3, leftPos, bmp1.getHeight() + bmpHeight, null);

        return bigBmp2;
    }

    /**
     * Builds the share message: one line per fuel with its upper-cased name, "RM", the price to
     * two decimals and a change marker, then a blank line, the share string and the app link. The
     * three entry types use their direction: above 0 gives " ▲ +" and the change, exactly 0 gives
     * " =0.00", below 0 gives " ▼ -" and the change. Name "ron95", price 2.05, direction 1 and
     * change 0.1 give "\nRON95 RM 2.05 ▲ +0.1".
     */
    private String buildShareText(Ron95Entry ron95Price, Ron97Entry ron97Price, Ron100Data ron100Price,
                                  DieselPriceData dieselPrice, Euro5Data euro5Price,
                                  VprData upNextPrice) {

        //---------------------data-----------------------------------
        String arrow95 = ron95Price.getDirection() > 0 ? (" ▲ +" + ron95Price.getChange()) : ron95Price.getDirection() >= 0 ? " =0.00" : (" ▼ -" + ron95Price.getChange());

        String arrow97 = ron97Price.getDirection() > 0 ? (" ▲ +" + ron97Price.getChange()) : ron97Price.getDirection() >= 0 ? " =0.00" : (" ▼ -" + ron97Price.getChange());

        String arrowBDM = dieselPrice.getDirection() > 0 ? (" ▲ +" + dieselPrice.getChange()) : dieselPrice.getDirection() >= 0 ? " =0.00" : (" ▼ -" + dieselPrice.getChange());

        // The VPR, Euro5 and Ron100 data use a sign string instead: "+" and "-" pick the arrow and
        // any other value gives " =0.00". Their change goes through PRICE_FORMAT, so 0.1 becomes
        // 0.10.
        String arrowUpNext = upNextPrice.getChangeSign().equals("+") ? (" ▲ +" + PRICE_FORMAT.format(upNextPrice.getChange())) :
                (upNextPrice.getChangeSign().equals("-") ? (" ▼ -" + PRICE_FORMAT.format(upNextPrice.getChange())) : " =0.00");

        String arrowEuro5 = euro5Price.getChangeSign().equals("+") ? (" ▲ +" + PRICE_FORMAT.format(euro5Price.getChange())) :
                (euro5Price.getChangeSign().equals("-") ? (" ▼ -" + PRICE_FORMAT.format(euro5Price.getChange())) : " =0.00");

        String arrowRON100 = ron100Price.getChangeSign().equals("+") ? (" ▲ +" + PRICE_FORMAT.format(ron100Price.getChange())) :
                (ron100Price.getChangeSign().equals("-") ? (" ▼ -" + PRICE_FORMAT.format(ron100Price.getChange())) : " =0.00");

        // Lines come out in the order RON95, RON97, diesel, Euro5, Ron100, then VPR, each starting
        // with a newline, so the message begins with a line break.
        String ron95Text = "\n" + ron95Price.getName().toUpperCase() + " RM " + PRICE_FORMAT.format(ron95Price.getPrice()) + arrow95;
        ron95Text += "\n" + ron97Price.getName().toUpperCase() + " RM " + PRICE_FORMAT.format(ron97Price.getPrice()) + arrow97;
        ron95Text += "\n" + dieselPrice.getName().toUpperCase() + " RM " + PRICE_FORMAT.format(dieselPrice.getPrice()) + arrowBDM;
        ron95Text += "\n" + euro5Price.getFuelName().toUpperCase() + " RM " + PRICE_FORMAT.format(euro5Price.getPrice()) + arrowEuro5;
        ron95Text += "\n" + ron100Price.getFuelName().toUpperCase() + " RM " + PRICE_FORMAT.format(ron100Price.getPrice()) + arrowRON100;
        ron95Text += "\n" + upNextPrice.getFuelName().toUpperCase() + " RM " + PRICE_FORMAT.format(upNextPrice.getPrice()) + arrowUpNext;
        ron95Text += "\n\n" + getResources().getString(R.string.kongsi)
                + "\n" + "https://share.example/app";

        return ron95Text;
    }
}
