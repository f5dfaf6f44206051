/*
 * Lets the user type one fuel price and shows the RON95, RON97 and diesel results, using records
 * that onCreate loads from AppPreferences into static fields. Two PriceInputWatcher instances
 * share the same arrow drawables and result views, and each is attached to one input field, so
 * typing in either field writes to the same views. One listener serves two radio groups: the
 * calculator-type group chooses which input is visible, and the price-check group switches both
 * watchers between normal and reverse mode. Every radio change runs resetResults first, so no
 * result carries over from one mode to the next.
 */
package com.privorio.malaysiafuelprice;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import model.DieselPriceData;
import model.ExpectedFuelData;
import model.Ron95Entry;
import model.Ron97Entry;
import com.privorio.malaysiafuelprice.util.AppPreferences;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class FuelCalculatorActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * These fields are static, so any class in the package sees the records loaded by the most
     * recent onCreate; each creation of this activity overwrites them.
     */
    static Ron95Entry ron95Data;
    static Ron97Entry ron97Data;
    static DieselPriceData dieselData;

    /**
     * Records stored under the "_PREVIOUS" preference keys, loaded alongside the current ones.
     */
    static Ron95Entry ron95DataPrevious;
    static Ron97Entry ron97DataPrevious;
    static DieselPriceData dieselDataPrevious;

    /**
     * Expected-price record; when it is null, onCreate hides the price-check radio group.
     */
    static ExpectedFuelData latestFuelData;
    /**
     * The pattern "0.00" always prints two decimals, so 1.5 shows as "1.50" and 0 as "0.00";
     * DecimalFormat rounds half-even by default.
     */
    static DecimalFormat priceFormat = new DecimalFormat("0.00");

    private TextView resultValueOne = null,
            resultValueTwo = null,
            resultValueThree = null;

    private TextView resultPriceRon95 = null,
            resultPriceRon97 = null,
            resultPriceDiesel = null;

    private TextView changeRon95 = null,
            changeRon97 = null,
            changeDiesel = null;

    private TextView statusText = null;

    private EditText latestInput,
            expectedInput;
    private LinearLayout latestInputLayout,
            expectedInputLayout;

    private Drawable upArrowDrawable,
            downArrowDrawable;

    /**
     * onCreate attaches latestWatcher to expectedInput and expectedWatcher to latestInput; both
     * stay null until onCreate builds them.
     */
    private PriceInputWatcher latestWatcher = null, expectedWatcher = null;

    /**
     * Sets every result view back to "-", removes the change arrows and empties both inputs. The
     * inputs are emptied through setText, which fires the attached TextWatchers, so the watchers
     * see an empty string on each reset.
     */
    protected final void resetResults() {
        resultPriceRon95.setText("-");
        resultPriceRon97.setText("-");
        resultPriceDiesel.setText("-");

        changeRon95.setText("-");
        changeRon95.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        changeRon97.setText("-");
        changeRon97.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        changeDiesel.setText("-");
        changeDiesel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        resultValueOne.setText("-");
        resultValueTwo.setText("-");
        resultValueThree.setText("-");

        latestInput.setText("");
        expectedInput.setText("");
    }

    /**
     * The sign picks the arrow and the text is never negative: 0.15 shows "0.15" with the up
     * arrow, and -0.15 shows "0.15" with the down arrow. A zero shows "0.00" and leaves the
     * drawables alone, so an arrow from an earlier value stays unless the view was cleared first,
     * as resetResults does.
     */
    protected static void setPriceWithIndicator(TextView target, Drawable upArrowDrawable, Drawable downArrowDrawable, double value) {
        if (value > 0) {
            target.setText(priceFormat.format(value));
            target.setCompoundDrawablesWithIntrinsicBounds(upArrowDrawable, null, null, null);
        } else if (value < 0) {
            target.setText(priceFormat.format(Math.abs(value)));
            target.setCompoundDrawablesWithIntrinsicBounds(downArrowDrawable, null, null, null);
        } else {
            target.setText(priceFormat.format(value));
        }
    }

    /**
     * The BigDecimal is built from the double's shortest decimal form, so 1.1 stays 1.100. UP
     * rounds away from zero whenever any digit past the third is non-zero, so 1.2341 gives 1.235
     * and -1.2341 gives -1.235. NaN or infinite input throws NumberFormatException.
     */
    protected static double roundUpToThreeDecimals(double value) {
        return BigDecimal.valueOf(value).setScale(3, RoundingMode.UP).doubleValue();
    }

    /**
     * Registered on both radio groups, so checkedId can come from either one; the four button ids
     * differ, so one switch handles every button and ignores any other id.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.latestCalculatorRadioBtn: {
                // Shows the chosen field and focuses it, then empties and hides the other field.
                // Focus is requested before getCurrentFocus, so the soft keyboard opens for the
                // field that just became visible; a null service or no focused view skips the
                // keyboard.
                latestInputLayout.setVisibility(View.VISIBLE);
                latestInput.requestFocus();
                expectedInput.setText("");
                expectedInputLayout.setVisibility(View.GONE);
                resetResults();

                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = this.getCurrentFocus();

                if (null != inputMethodManager && null != view) {
                    inputMethodManager.showSoftInput(view, 0);
                }

                break;
            }
            case R.id.expectedCalculatorRadioBtn: {
                // Mirror of the branch above with the two fields swapped.
                expectedInputLayout.setVisibility(View.VISIBLE);
                expectedInput.requestFocus();
                latestInput.setText("");
                latestInputLayout.setVisibility(View.GONE);
                resetResults();

                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = this.getCurrentFocus();

                if (null != inputMethodManager && null != view) {
                    inputMethodManager.showSoftInput(view, 0);
                }

                break;
            }
            case R.id.fuelPriceNow: {
                // Results are cleared before the watchers change mode, so no number from the other
                // mode stays on screen; the status text names the reverse calculation.
                resetResults();

                PriceInputWatcher.setReverseOther(expectedWatcher, true);
                PriceInputWatcher.setReverse(latestWatcher, true);
                statusText.setText(this.getString(R.string.calculate_reverse_value));
                break;
            }
            case R.id.fuelPricePrevious: {
                // Same steps with reverse turned off and the normal status text.
                resetResults();

                PriceInputWatcher.setReverseOther(expectedWatcher, false);
                PriceInputWatcher.setReverse(latestWatcher, false);
                statusText.setText(this.getString(R.string.calculate_value));
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_calculator);

        //Retrieve stored fuel price data
        ron95Data = AppPreferences.getRon95Entry("PREF_KEY_RON95_DATA");
        ron97Data = AppPreferences.getRon97Entry("PREF_KEY_RON97_DATA");
        dieselData = AppPreferences.getPriceRecord("PREF_KEY_DIESEL_DATA");

        ron95DataPrevious = AppPreferences.getRon95Entry("PREF_KEY_RON95_DATA_PREVIOUS");
        ron97DataPrevious = AppPreferences.getRon97Entry("PREF_KEY_RON97_DATA_PREVIOUS");
        dieselDataPrevious = AppPreferences.getPriceRecord("PREF_KEY_DIESEL_DATA_PREVIOUS");

        latestFuelData = AppPreferences.getExpectedFuelData();

        // One request object serves both the fixed-size top banner and the optional bottom ad.
        final AdRequest adRequest = new AdRequest.Builder().build();

        final FrameLayout adContainerView = findViewById(R.id.calculatorTopBannerAd);
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(this.getString(R.string.admob_priceListBottom_ad_unit_calculator_top));
        adView.loadAd(adRequest);
        adContainerView.addView(adView);

        // Only some layouts have the bottom container, so a null lookup just skips the bottom ad.
        final FrameLayout adContainerBottomView = findViewById(R.id.BannerAdContainer_calculator);
        if(null != adContainerBottomView) {
            final float density = getResources().getDisplayMetrics().density;
            final float widthPixels = getResources().getDisplayMetrics().widthPixels;
            // Screen width converted to dp for the ad width: 1080 px at density 3.0 gives 360 dp,
            // with a fixed height of 250 dp.
            int adWidth = (int) (widthPixels / density);
            final AdView adViewBottom = new AdView(this);
            adViewBottom.setAdSize(new AdSize(adWidth, 250));
            adViewBottom.setAdUnitId(this.getString(R.string.admob_priceListBottom_ad_unit_calculator_bottom));
            adViewBottom.loadAd(adRequest);
            adContainerBottomView.addView(adViewBottom);

            adViewBottom.setAdListener(new AdVisibilityListener(this, adContainerBottomView, adViewBottom));
        }

        // Loaded before the watchers are built, because both watcher constructors take these
        // drawables.
        upArrowDrawable = ContextCompat.getDrawable(this, R.drawable.up);
        downArrowDrawable = ContextCompat.getDrawable(this, R.drawable.down);

        Toolbar toolbar = findViewById(R.id.calculatorToolbar);
        if (null != toolbar) {
            toolbar.setTitle(this.getString(R.string.form_title_calculator));
            toolbar.setNavigationOnClickListener(new BackNavigationClickListener(this, 0));
        }

        //Fuel price status indicator text view
        statusText = findViewById(R.id.fuelPriceStatus);
        statusText.setText(FuelCalculatorActivity.this.getString(R.string.calculate_value));

        //Calculator type layout
        latestInputLayout = findViewById(R.id.latestInputLayout);
        expectedInputLayout = findViewById(R.id.expectedInputLayout);

        //Fuel price input EditText
        latestInput = findViewById(R.id.latestInput);
        expectedInput = findViewById(R.id.expectedInput);

        //Result price TextView
        resultValueOne = findViewById(R.id.resultValueOne);
        resultValueTwo = findViewById(R.id.resultValueTwo);
        resultValueThree = findViewById(R.id.resultValueThree);

        //Result fuel price TextView
        resultPriceRon95 = findViewById(R.id.fuelPricePreviousRon95);
        resultPriceRon97 = findViewById(R.id.fuelPricePreviousRon97);
        resultPriceDiesel = findViewById(R.id.fuelPricePreviousDiesel);

        //Expected price change TextView
        changeRon95 = findViewById(R.id.priceChangeRon95);
        changeRon97 = findViewById(R.id.priceChangeRon97);
        changeDiesel = findViewById(R.id.priceChangeDiesel);

        //Initialize new price listeners
        latestWatcher = new PriceInputWatcher(upArrowDrawable, downArrowDrawable,
                resultValueOne, resultValueTwo, resultValueThree,
                resultPriceRon95, resultPriceRon97, resultPriceDiesel,
                changeRon95, changeRon97,changeDiesel, 0);
        // The watcher named latest listens on expectedInput and the one named expected on
        // latestInput; the two differ only in the last constructor argument, 0 and 1.
        expectedInput.addTextChangedListener(latestWatcher);

        expectedWatcher = new PriceInputWatcher(upArrowDrawable, downArrowDrawable,
                resultValueOne, resultValueTwo, resultValueThree,
                resultPriceRon95, resultPriceRon97, resultPriceDiesel,
                changeRon95, changeRon97,changeDiesel, 1);
        latestInput.addTextChangedListener(expectedWatcher);

        RadioGroup radioGroup = findViewById(R.id.priceCheckRadioGroup);
        RadioButton fuelPriceNow = findViewById(R.id.fuelPriceNow);
        RadioButton fuelPricePrevious = findViewById(R.id.fuelPricePrevious);

        // The price-check group stays visible only when the expected-price record, its title, the
        // current RON95 status date and a RON95 price all exist, and all three expected prices
        // parse as numbers; every other path hides it.
        if (null != latestFuelData) {
            String expectedDate = latestFuelData.getTitle();
            String previousDate = ron95Data.getStatusDate();
            if ((null != expectedDate) && (null != previousDate)) {
                // The two buttons are labelled with the expected-price title and the current RON95
                // status date.
                fuelPriceNow.setText(expectedDate);
                fuelPricePrevious.setText(previousDate);
                if (null != latestFuelData.getRon95Price()) {
                    try {
                        // Parsed only to validate the values. The results are discarded, and a
                        // missing or unparseable value hides the group.
                        Double.parseDouble(latestFuelData.getRon95Price());
                        Double.parseDouble(latestFuelData.getRon97Price());
                        Double.parseDouble(latestFuelData.getDieselPrice());

                        // The listener is set before a button is checked, so the setChecked below
                        // runs onCheckedChanged, which resets the results and sets the watcher
                        // mode.
                        radioGroup.setOnCheckedChangeListener(this);

                        // Only the presence of this extra counts, not its value: if it is present
                        // the expected-price mode is chosen, otherwise the previous-price mode.
                        if (this.getIntent().hasExtra("isNextExpectedCalculatorClicked")) {
                            fuelPriceNow.setChecked(true);
                        } else {
                            fuelPricePrevious.setChecked(true);
                        }

                        // Applies the mode for the checked button directly as well. This also
                        // covers a button that the layout already had checked, for which
                        // setChecked raises no change event.
                        if (radioGroup.getCheckedRadioButtonId() == R.id.fuelPricePrevious) {
                            PriceInputWatcher.setReverse(latestWatcher, false);
                            PriceInputWatcher.setReverseOther(expectedWatcher, false);

                            statusText.setText(this.getString(R.string.calculate_value));
                        } else {
                            PriceInputWatcher.setReverse(latestWatcher, true);
                            PriceInputWatcher.setReverseOther(expectedWatcher, true);

                            statusText.setText(this.getString(R.string.calculate_reverse_value));
                        }
                    } catch (NumberFormatException | NullPointerException exception) {
                        //Fuel price current information not valid
                        //Hide fuel price type radio group
                        radioGroup.setVisibility(View.GONE);
                    }
                } else {
                    //Fuel price difference value information not available
                    //Hide fuel price type radio group
                    radioGroup.setVisibility(View.GONE);
                }
            } else {
                //Fuel price date not available
                //Hide fuel price type radio group
                radioGroup.setVisibility(View.GONE);
            }
        } else {
            //Expected fuel price NOT available
            //Hide fuel price type radio group
            radioGroup.setVisibility(View.GONE);
        }

        // Registering a listener does not fire it for a button the layout already checked, so the
        // latest-calculator state is applied here by hand, with the same steps as the listener
        // branch except for the keyboard.
        final RadioGroup priceCalculatorTypeRadioGroup = findViewById(R.id.priceCalculatorTypeRadioGroup);
        if (priceCalculatorTypeRadioGroup != null) {
            priceCalculatorTypeRadioGroup.setOnCheckedChangeListener(this);

            if (priceCalculatorTypeRadioGroup.getCheckedRadioButtonId() == R.id.latestCalculatorRadioBtn) {
                latestInputLayout.setVisibility(View.VISIBLE);
                latestInput.requestFocus();
                expectedInput.setText("");
                expectedInputLayout.setVisibility(View.GONE);
                resetResults();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        //Hide keyboard before leaving the page
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();

        if ((null != inputMethodManager) && (null != view)) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        super.onBackPressed();
    }
}
