/*
 * Fills one price-history row of a RecyclerView from a FuelHistoryItem. The constructor looks up
 * eleven text views once and keeps the context for loading arrow icons; bind is then called each
 * time the row is shown. Because holders are recycled, bind sets typefaces, texts, visibility and
 * icons on each call so that what an earlier item showed is overwritten or hidden. Prices go
 * through a two-decimal pattern, and each trend flag decides whether its companion value shows
 * with an up arrow, a down arrow or not at all.
 */
package app.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;

import com.privorio.malaysiafuelprice.R;

import model.FuelHistoryItem;

public final class FuelPriceViewHolder extends RecyclerView.ViewHolder {
    private Context context;

    private TextView rankText;
    private TextView priceText;
    private TextView upText;
    private TextView changeText;
    private TextView downText;
    private TextView averageText;
    private TextView risingText;
    private TextView secondaryText;
    private TextView secondaryDelta;

    /**
     * Pattern ##.00 always prints two decimals but requires no integer digit: 3.456 becomes "3.46"
     * and 0.5 becomes ".50".
     */
    private DecimalFormat priceFormat;
    private TextView secondaryLabel;
    private TextView secondaryValue;

    public FuelPriceViewHolder(View view) {
        super(view);

        // Kept so bind can load the ic_up and ic_down drawables through ContextCompat.
        context = view.getContext();
        priceFormat = new DecimalFormat("##.00");
        rankText = view.findViewById(R.id.rankText);
        priceText = view.findViewById(R.id.priceText);
        upText = view.findViewById(R.id.upText);
        changeText = view.findViewById(R.id.changeText);
        downText = view.findViewById(R.id.downText);
        averageText = view.findViewById(R.id.averageText);
        risingText = view.findViewById(R.id.risingText);
        secondaryText = view.findViewById(R.id.secondaryText);
        secondaryDelta = view.findViewById(R.id.secondaryDelta);
        secondaryLabel = view.findViewById(R.id.secondaryLabel);
        secondaryValue = view.findViewById(R.id.secondaryValue);
    }

    /**
     * Position 0 gets every column in bold; any other position keeps only the rank bold. Both
     * branches set every typeface because a recycled holder may last have been bound at position
     * 0.
     */
    public final void bind(int position, FuelHistoryItem item) {
        if (position == 0) {
            rankText.setTypeface(null, Typeface.BOLD);
            priceText.setTypeface(null, Typeface.BOLD);
            upText.setTypeface(null, Typeface.BOLD);
            changeText.setTypeface(null, Typeface.BOLD);
            downText.setTypeface(null, Typeface.BOLD);
            averageText.setTypeface(null, Typeface.BOLD);
            risingText.setTypeface(null, Typeface.BOLD);
            secondaryText.setTypeface(null, Typeface.BOLD);
            secondaryDelta.setTypeface(null, Typeface.BOLD);
            secondaryLabel.setTypeface(null, Typeface.BOLD);
            secondaryValue.setTypeface(null, Typeface.BOLD);
        } else {
            rankText.setTypeface(null, Typeface.BOLD);
            priceText.setTypeface(null, Typeface.NORMAL);
            upText.setTypeface(null, Typeface.NORMAL);
            changeText.setTypeface(null, Typeface.NORMAL);
            downText.setTypeface(null, Typeface.NORMAL);
            averageText.setTypeface(null, Typeface.NORMAL);
            risingText.setTypeface(null, Typeface.NORMAL);
            secondaryText.setTypeface(null, Typeface.NORMAL);
            secondaryDelta.setTypeface(null, Typeface.NORMAL);
            secondaryLabel.setTypeface(null, Typeface.NORMAL);
            secondaryValue.setTypeface(null, Typeface.NORMAL);
        }

        rankText.setText(String.valueOf(item.getRank()));
        priceText.setText(priceFormat.format(item.getPrice()));

        // Trend flags use 1 for an up arrow and -1 for a down arrow; any other value hides the
        // view and clears its icon. Example: getUpTrend() of -1 with getUpValue() of 2 shows "2"
        // with ic_down to the left of the text.
        if (item.getUpTrend() == 1) {
            upText.setText(String.valueOf(item.getUpValue()));
            upText.setVisibility(View.VISIBLE);
            upText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_up), null, null, null);
        } else if (item.getUpTrend() == -1) {
            upText.setText(String.valueOf(item.getUpValue()));
            upText.setVisibility(View.VISIBLE);
            upText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_down), null, null, null);
        } else {
            upText.setVisibility(View.GONE);
            upText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The change goes through the same pattern, so -0.1 is shown as "-.10".
        changeText.setText(priceFormat.format(item.getChange()));

        // The down column follows the same three-way rule as the up column, driven by
        // getDownTrend().
        if (item.getDownTrend() == 1) {
            downText.setText(String.valueOf(item.getDownValue()));
            downText.setVisibility(View.VISIBLE);
            downText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_up), null, null, null);
        } else if (item.getDownTrend() == -1) {
            downText.setText(String.valueOf(item.getDownValue()));
            downText.setVisibility(View.VISIBLE);
            downText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_down), null, null, null);
        } else {
            downText.setVisibility(View.GONE);
            downText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        averageText.setText(priceFormat.format(item.getAverage()));

        // The rising column follows the same rule, driven by getRisingTrend().
        if (item.getRisingTrend() == 1) {
            risingText.setText(String.valueOf(item.getRisingValue()));
            risingText.setVisibility(View.VISIBLE);
            risingText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_up), null, null, null);
        } else if (item.getRisingTrend() == -1) {
            risingText.setText(String.valueOf(item.getRisingValue()));
            risingText.setVisibility(View.VISIBLE);
            risingText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_down), null, null, null);
        } else {
            risingText.setVisibility(View.GONE);
            risingText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The secondary pair is keyed on getSecondaryDelta(): when it is null the text shows "-"
        // and the delta view is hidden; otherwise the text is formatted from getSecondaryText()
        // and the delta follows the trend rule.
        if (item.getSecondaryDelta() != null) {
            secondaryText.setText(priceFormat.format(item.getSecondaryText()));

            if (item.getSecondaryDeltaTrend() == 1) {
                secondaryDelta.setText(String.valueOf(item.getSecondaryDelta()));
                secondaryDelta.setVisibility(View.VISIBLE);
                secondaryDelta.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_up), null, null, null);
            } else if (item.getSecondaryDeltaTrend() == -1) {
                secondaryDelta.setText(String.valueOf(item.getSecondaryDelta()));
                secondaryDelta.setVisibility(View.VISIBLE);
                secondaryDelta.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_down), null, null, null);
            } else {
                secondaryDelta.setVisibility(View.GONE);
                secondaryDelta.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            // Only visibility is reset in this branch, so the delta view keeps its earlier text
            // and icon while hidden.
            secondaryText.setText("-");
            secondaryDelta.setVisibility(View.GONE);
        }

        // The second pair works the same way, keyed on getSecondaryValue(), with the label
        // formatted from getSecondaryLabelValue().
        if (item.getSecondaryValue() != null) {
            secondaryLabel.setText(priceFormat.format(item.getSecondaryLabelValue()));

            if (item.getSecondaryValueTrend() == 1) {
                secondaryValue.setText(String.valueOf(item.getSecondaryValue()));
                secondaryValue.setVisibility(View.VISIBLE);
                secondaryValue.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_up), null, null, null);
            } else if (item.getSecondaryValueTrend() == -1) {
                secondaryValue.setText(String.valueOf(item.getSecondaryValue()));
                secondaryValue.setVisibility(View.VISIBLE);
                secondaryValue.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_down), null, null, null);
            } else {
                secondaryValue.setVisibility(View.GONE);
                secondaryValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            secondaryLabel.setText("-");
            secondaryValue.setVisibility(View.GONE);
        }
    }
}
