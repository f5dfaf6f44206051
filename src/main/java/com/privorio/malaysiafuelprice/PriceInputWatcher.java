/*
 * Recomputes a three-fuel price calculator each time its input text changes. In mode 0 the text is
 * a fuel quantity: it is truncated to two decimals, echoed into all three quantity views,
 * multiplied by each fuel's price to fill the amount views, and priced against a second price set
 * to fill the difference views. In any other mode the text is a money amount: it is echoed into
 * the amount views and divided by each price to fill the quantity views, with the same kind of
 * difference. Prices and formatting come from static fields of FuelCalculatorActivity, which must
 * be set before text arrives, and the reverse flag picks which two price sets are compared.
 */
package com.privorio.malaysiafuelprice;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

final
class PriceInputWatcher implements TextWatcher {
    /**
     * Passed unchanged to FuelCalculatorActivity.setPriceWithIndicator, which receives the signed
     * difference along with both icons.
     */
    private Drawable upDrawable;
    private Drawable downDrawable;
    /**
     * Quantity views: in mode 0 they echo the truncated typed quantity; otherwise they show
     * quantities computed from the typed amount.
     */
    private TextView ron95InputView;
    private TextView ron97InputView;
    private TextView dieselInputView;
    /**
     * Amount views: computed totals in mode 0, the echoed typed amount otherwise.
     */
    private TextView ron95AmountView;
    private TextView ron97AmountView;
    private TextView dieselAmountView;
    /**
     * Difference views: either a formatted signed difference with an icon, or a plain dash with
     * all compound drawables removed.
     */
    private TextView ron95DiffView;
    private TextView ron97DiffView;
    private TextView dieselDiffView;
    /**
     * false compares ron95Data, ron97Data and dieselData against their Previous counterparts; true
     * treats the price strings in latestFuelData as current and compares them against ron95Data,
     * ron97Data and dieselData.
     */
    private boolean reverse;
    /**
     * Read on every text change, so setting it later switches the calculator direction from the
     * next edit on.
     */
    public int mode;

    /**
     * reverse starts false, so a new watcher always begins with the non-reverse price pair.
     */
    public PriceInputWatcher(Drawable upDrawable, Drawable downDrawable, TextView ron95InputView, TextView ron97InputView, TextView dieselInputView, TextView ron95AmountView, TextView ron97AmountView, TextView dieselAmountView, TextView ron95DiffView, TextView ron97DiffView, TextView dieselDiffView, int mode, int unused) {
        this.mode = mode;
        reverse = false;
        this.upDrawable = upDrawable;
        this.downDrawable = downDrawable;
        this.ron95InputView = ron95InputView;
        this.ron97InputView = ron97InputView;
        this.dieselInputView = dieselInputView;
        this.ron95AmountView = ron95AmountView;
        this.ron97AmountView = ron97AmountView;
        this.dieselAmountView = dieselAmountView;
        this.ron95DiffView = ron95DiffView;
        this.ron97DiffView = ron97DiffView;
        this.dieselDiffView = dieselDiffView;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    /**
     * Normalises mode: 1 stays 1, and every other value, for example 2 or -1, becomes 0.
     */
    public PriceInputWatcher(Drawable upDrawable, Drawable downDrawable, TextView ron95InputView, TextView ron97InputView, TextView dieselInputView, TextView ron95Amount, TextView ron97Amount, TextView dieselAmount, TextView ron95Diff, TextView ron97Diff, TextView dieselDiff, int mode) {
        this(upDrawable, downDrawable, ron95InputView, ron97InputView, dieselInputView, ron95Amount, ron97Amount, dieselAmount, ron95Diff, ron97Diff, dieselDiff, mode == 1 ? 1 : 0, 0);
    }

    /**
     * Both this and setReverseOther assign the same flag, so either one switches the price sets.
     */
    static void setReverse(PriceInputWatcher watcher, boolean reverse) {
        watcher.reverse = reverse;
    }

    static void setReverseOther(PriceInputWatcher watcher, boolean reverse) {
        watcher.reverse = reverse;
    }

    // Mode 0 turns the entered quantity into amounts; any other mode turns an entered amount into quantities.
    // In reverse, the latest fuel data prices are used and compared with the current ones.
    @Override
    public final void afterTextChanged(Editable input) {
        // Each branch ends by writing all three difference views; a dash with the icon removed
        // means no difference is shown.
        switch(mode) {
            case 0:
                double ron95, ron97, diesel;
                String ninety95, ninety7, diesel1;
                // Placeholder written to every view when nothing can be computed.
                String zero = "-";

                // Blank or whitespace-only input skips the calculation and drops to the reset
                // block below.
                if (input.toString().trim().length() > 0) {
                    try {
                        // RoundingMode.DOWN truncates toward zero, so 12.349 becomes 12.34 and
                        // -1.239 becomes -1.23. Text BigDecimal cannot parse, such as a lone dot,
                        // throws NumberFormatException and resets every view.
                        double rounded = new BigDecimal(input.toString()).setScale(2, RoundingMode.DOWN).doubleValue();
                        ninety95 = FuelCalculatorActivity.priceFormat.format(rounded);
                        this.ron95InputView.setText(ninety95);
                        ninety7 = FuelCalculatorActivity.priceFormat.format(rounded);
                        this.ron97InputView.setText(ninety7);
                        diesel1 = FuelCalculatorActivity.priceFormat.format(rounded);
                        this.dieselInputView.setText(diesel1);
                        if (this.reverse) {
                            // These price strings are parsed on each edit; an unparseable one
                            // throws NumberFormatException, which the catch below turns into a
                            // full reset.
                            double ninety955 = Double.parseDouble(FuelCalculatorActivity.latestFuelData.getRon95Price());
                            double ninety77 = Double.parseDouble(FuelCalculatorActivity.latestFuelData.getRon97Price());
                            double diesel11 = Double.parseDouble(FuelCalculatorActivity.latestFuelData.getDieselPrice());
                            // Example: a latest RON95 price of 2.05 with quantity 10 gives an
                            // amount of 20.5, shown through roundUpToThreeDecimals and
                            // priceFormat.
                            ron95 = ninety955 * rounded;
                            ron97 = ninety77 * rounded;
                            diesel = diesel11 * rounded;
                            this.ron95AmountView.setText(FuelCalculatorActivity.priceFormat.format(FuelCalculatorActivity.roundUpToThreeDecimals(ron95)));
                            this.ron97AmountView.setText(FuelCalculatorActivity.priceFormat.format(FuelCalculatorActivity.roundUpToThreeDecimals(ron97)));
                            this.dieselAmountView.setText(FuelCalculatorActivity.priceFormat.format(FuelCalculatorActivity.roundUpToThreeDecimals(diesel)));
                            // A difference is shown only when the amount is at least one unit's
                            // price, which for a positive price means a quantity of 1 or more;
                            // quantity 0.5 shows a dash.
                            if (ron95 >= ninety955) {
                                // Equals the latest price minus the ron95Data price, times the
                                // quantity: with 2.05, 2.00 and quantity 10 this is 0.5.
                                double real = ron95 - FuelCalculatorActivity.ron95Data.getPrice() * rounded;
                                FuelCalculatorActivity.setPriceWithIndicator(this.ron95DiffView, this.upDrawable, this.downDrawable, real);
                            } else {
                                this.ron95DiffView.setText(zero);
                                this.ron95DiffView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }
                            if (ron97 >= ninety77) {
                                double real = ron97 - FuelCalculatorActivity.ron97Data.getPrice() * rounded;
                                FuelCalculatorActivity.setPriceWithIndicator(this.ron97DiffView, this.upDrawable, this.downDrawable, real);
                            } else {
                                this.ron97DiffView.setText(zero);
                                this.ron97DiffView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }
                            if (diesel >= diesel11) {
                                double real = diesel - FuelCalculatorActivity.dieselData.getPrice() * rounded;
                                FuelCalculatorActivity.setPriceWithIndicator(this.dieselDiffView, this.upDrawable, this.downDrawable, real);
                                // Returning skips the shared diesel reset after the branches,
                                // which covers the diesel dash case for both of them.
                                return;
                            }
                        } else {
                            // Non-reverse example: a ron95Data price of 2.05 and quantity 20 give
                            // 41.0.
                            double ninety6 = (FuelCalculatorActivity.ron95Data.getPrice() * rounded);
                            double ninety7dot5 = (FuelCalculatorActivity.ron97Data.getPrice() * rounded);
                            double dieseldot5 = (FuelCalculatorActivity.dieselData.getPrice() * rounded);
                            this.ron95AmountView.setText(FuelCalculatorActivity.priceFormat.format(FuelCalculatorActivity.roundUpToThreeDecimals(ninety6)));
                            this.ron97AmountView.setText(FuelCalculatorActivity.priceFormat.format(FuelCalculatorActivity.roundUpToThreeDecimals(ninety7dot5)));
                            this.dieselAmountView.setText(FuelCalculatorActivity.priceFormat.format(FuelCalculatorActivity.roundUpToThreeDecimals(dieseldot5)));
                            // Same one-unit threshold as the reverse branch, measured against the
                            // ron95Data price.
                            if (ninety6 >= FuelCalculatorActivity.ron95Data.getPrice()) {
                                // With a previous price of 2.00, 41.0 minus 2.00 times 20 gives a
                                // difference of 1.0.
                                double ninety96dot5 = ninety6 - (FuelCalculatorActivity.ron95DataPrevious.getPrice() * rounded);
                                FuelCalculatorActivity.setPriceWithIndicator(this.ron95DiffView, this.upDrawable, this.downDrawable, ninety96dot5);
                            } else {
                                this.ron95DiffView.setText(zero);
                                this.ron95DiffView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }
                            if (ninety7dot5 >= FuelCalculatorActivity.ron97Data.getPrice()) {
                                double ninety7dot6 = ninety7dot5 - (FuelCalculatorActivity.ron97DataPrevious.getPrice() * rounded);
                                FuelCalculatorActivity.setPriceWithIndicator(this.ron97DiffView, this.upDrawable, this.downDrawable, ninety7dot6);
                            } else {
                                this.ron97DiffView.setText(zero);
                                this.ron97DiffView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }
                            if (dieseldot5 >= FuelCalculatorActivity.dieselData.getPrice()) {
                                double dieseldot6 = dieseldot5 - (FuelCalculatorActivity.dieselDataPrevious.getPrice() * rounded);
                                FuelCalculatorActivity.setPriceWithIndicator(this.dieselDiffView, this.upDrawable, this.downDrawable, dieseldot6);
                                return;
                            }
                        }
                        // Reached from either branch when the diesel amount is below one unit's
                        // price.
                        this.dieselDiffView.setText(zero);
                        this.dieselDiffView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        return;
                    } catch (NumberFormatException e) {
                        // Parse failures only print a stack trace and then fall through to the
                        // reset block, so the views never keep stale results.
                        e.printStackTrace();
                    }
                }
                // Reset block: clears amounts, differences with their icons, and quantities; used
                // for blank input and failed parsing.
                this.ron95AmountView.setText(zero);
                this.ron97AmountView.setText(zero);
                this.dieselAmountView.setText(zero);
                this.ron95DiffView.setText(zero);
                this.ron95DiffView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.ron97DiffView.setText(zero);
                this.ron97DiffView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.dieselDiffView.setText(zero);
                this.dieselDiffView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.ron95InputView.setText(zero);
                this.ron97InputView.setText(zero);
                this.dieselInputView.setText(zero);
                return;
            default:
                // Quantity per fuel, derived from the typed amount.
                double ron95dot5, ninety7dot5, dieseldot5;
                
                String zero1 = "-";
                // As in mode 0, blank input goes straight to the reset block.
                if (input.toString().trim().length() > 0) {
                    try {
                        // Unlike mode 0, the amount is parsed with Double.parseDouble and not
                        // truncated, so 10.555 is divided as typed.
                        double amount = Double.parseDouble(input.toString());
                        String pricedrm95 =  FuelCalculatorActivity.priceFormat.format(amount);
                        this.ron95AmountView.setText(pricedrm95);
                        String pricedrm97 =  FuelCalculatorActivity.priceFormat.format(amount);
                        this.ron97AmountView.setText(pricedrm97);
                        String pricedrmdiesel =  FuelCalculatorActivity.priceFormat.format(amount);
                        this.dieselAmountView.setText(pricedrmdiesel);
                        if (this.reverse) {
                            // Reverse uses the latest price strings as divisors; a zero price
                            // gives Infinity or NaN through double division rather than an
                            // exception.
                            double ninety630 = Double.parseDouble(FuelCalculatorActivity.latestFuelData.getRon95Price());
                            double ninety730 = Double.parseDouble(FuelCalculatorActivity.latestFuelData.getRon97Price());
                            double diesel0dot5 = Double.parseDouble(FuelCalculatorActivity.latestFuelData.getDieselPrice());
                            // Example: an amount of 50 at a latest price of 2.50 gives a quantity
                            // of 20.
                            ron95dot5 = amount / ninety630;
                            ninety7dot5 = amount / ninety730;
                            dieseldot5 = amount / diesel0dot5;
                            this.ron95InputView.setText(FuelCalculatorActivity.priceFormat.format(FuelCalculatorActivity.roundUpToThreeDecimals(ron95dot5)));
                            this.ron97InputView.setText(FuelCalculatorActivity.priceFormat.format(FuelCalculatorActivity.roundUpToThreeDecimals(ninety7dot5)));
                            this.dieselInputView.setText(FuelCalculatorActivity.priceFormat.format(FuelCalculatorActivity.roundUpToThreeDecimals(dieseldot5)));
                            // Multiplies back to recover the amount, so the check below asks
                            // whether the typed amount covers at least one unit.
                            double ninety695dot5 = ron95dot5 * ninety630;
                            if (ninety695dot5 >= ninety630) {
                                // Equals the quantity times the latest price minus the ron95Data
                                // price: 20 times 0.50 gives 10.
                                double ninety895 = ninety695dot5 - ron95dot5 * FuelCalculatorActivity.ron95Data.getPrice();
                                FuelCalculatorActivity.setPriceWithIndicator(this.ron95DiffView, this.upDrawable, this.downDrawable, ninety895);
                            } else {
                                this.ron95DiffView.setText(zero1);
                                this.ron95DiffView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }
                            double ninety7950 = ninety7dot5 * ninety730;
                            if (ninety7950 >= ninety730) {
                                double ninety8995 = ninety7950 - ninety7dot5 * FuelCalculatorActivity.ron97Data.getPrice();
                                FuelCalculatorActivity.setPriceWithIndicator(this.ron97DiffView, this.upDrawable, this.downDrawable, ninety8995);
                            } else {
                                this.ron97DiffView.setText(zero1);
                                this.ron97DiffView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }

                            double diesel190 = dieseldot5 * diesel0dot5;
                            if (diesel190 >= diesel0dot5) {
                                double diesel190dot5 = diesel190 - dieseldot5 * FuelCalculatorActivity.dieselData.getPrice();
                                FuelCalculatorActivity.setPriceWithIndicator(this.dieselDiffView, this.upDrawable, this.downDrawable, diesel190dot5);
                                // Same early return as in mode 0, leaving the shared diesel reset
                                // for the under-one-unit case.
                                return;
                            }
                        }
                        else
                        {
                            // Non-reverse example: an amount of 10 at a ron95Data price of 2.00
                            // gives a quantity of 5.
                            ron95dot5 = amount / FuelCalculatorActivity.ron95Data.getPrice();
                            ninety7dot5 = amount / FuelCalculatorActivity.ron97Data.getPrice();
                            dieseldot5 = amount / FuelCalculatorActivity.dieselData.getPrice();
                            this.ron95InputView.setText(FuelCalculatorActivity.priceFormat.format(FuelCalculatorActivity.roundUpToThreeDecimals(ron95dot5)));
                            this.ron97InputView.setText(FuelCalculatorActivity.priceFormat.format(FuelCalculatorActivity.roundUpToThreeDecimals(ninety7dot5)));
                            this.dieselInputView.setText(FuelCalculatorActivity.priceFormat.format(FuelCalculatorActivity.roundUpToThreeDecimals(dieseldot5)));

                            double ron95dot6 = ron95dot5 * FuelCalculatorActivity.ron95Data.getPrice();
                            if (ron95dot6 >= FuelCalculatorActivity.ron95Data.getPrice()) {
                                // With a previous price of 2.50 this is 10 minus 12.5, so -2.5 is
                                // passed to setPriceWithIndicator.
                                double ron95dot7 = ron95dot6 - ron95dot5 * FuelCalculatorActivity.ron95DataPrevious.getPrice();
                                FuelCalculatorActivity.setPriceWithIndicator(this.ron95DiffView, this.upDrawable, this.downDrawable, ron95dot7);
                            } else {
                                this.ron95DiffView.setText(zero1);
                                this.ron95DiffView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }

                            double ninety7dot6 = ninety7dot5 * FuelCalculatorActivity.ron97Data.getPrice();
                            if (ninety7dot6 >= FuelCalculatorActivity.ron97Data.getPrice()) {
                                double ninety7dot7 = ninety7dot6 - ninety7dot5 * FuelCalculatorActivity.ron97DataPrevious.getPrice();
                                FuelCalculatorActivity.setPriceWithIndicator(this.ron97DiffView, this.upDrawable, this.downDrawable, ninety7dot7);
                            } else {
                                this.ron97DiffView.setText(zero1);
                                this.ron97DiffView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }

                            double diesel16 = dieseldot5 * FuelCalculatorActivity.dieselData.getPrice();
                            if (diesel16 >= FuelCalculatorActivity.dieselData.getPrice()) {
                                double diesel17 = diesel16 - dieseldot5 * FuelCalculatorActivity.dieselDataPrevious.getPrice();
                                FuelCalculatorActivity.setPriceWithIndicator(this.dieselDiffView, this.upDrawable, this.downDrawable, diesel17);
                                return;
                            }
                        }
                        // Diesel dash for either branch when the recovered diesel amount is below
                        // one unit's price.
                        this.dieselDiffView.setText(zero1);
                        this.dieselDiffView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        return;

                    } catch (NumberFormatException e) {
                        // A failed parse of the amount or of a latest price string lands here and
                        // then resets every view.
                        e.printStackTrace();
                    }
                }
                // Same reset as in mode 0. An amount of 0 does not reach it; it yields zero
                // quantities and dashes in the difference views.
                this.ron95AmountView.setText(zero1);
                this.ron97AmountView.setText(zero1);
                this.dieselAmountView.setText(zero1);
                this.ron95DiffView.setText(zero1);
                this.ron95DiffView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.ron97DiffView.setText(zero1);
                this.ron97DiffView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.dieselDiffView.setText(zero1);
                this.dieselDiffView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.ron95InputView.setText(zero1);
                this.ron97InputView.setText(zero1);
                this.dieselInputView.setText(zero1);
        }

    }
}
