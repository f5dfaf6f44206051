/*
 * Redraws the fuel price chart when the user picks a fuel type in the radio group. The container
 * is emptied first, then the last six history entries for the chosen fuel are read from
 * AppPreferences and handed to the matching MainActivity chart builder. The combined option needs
 * all three histories (RON95, RON97, diesel), and if any is null or empty the container stays
 * empty; the single-fuel options need only their own list.
 */
package com.privorio.malaysiafuelprice;

import android.widget.RadioGroup;

import com.privorio.malaysiafuelprice.util.AppPreferences;

import java.util.ArrayList;

final class FuelTypeRadioListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    FuelTypeRadioListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // A null container means the chart area is not ready, so the selection is ignored and the
        // old chart, if any, is left alone.
        if (activity.chartContainer != null) {
            // Clearing before the checks means an empty or missing history leaves a blank area
            // rather than the previous fuel's chart.
            activity.chartContainer.removeAllViews();
            ArrayList ron95History;
            ArrayList ron97History;
            ArrayList dieselHistory;

            switch (checkedId) {
                case R.id.combinedFuelTypeRadioButton:
                    ron95History = AppPreferences.getLastSixRon95History();
                    ron97History = AppPreferences.getLastSixRon97History();
                    dieselHistory = AppPreferences.getLastSixDieselHistory();
                    // Each list must be non-null and non-empty; for example, RON95 and RON97 with
                    // six entries each but an empty diesel list draws no combined chart.
                    if ((ron95History != null && ron95History.size() > 0) && (ron97History != null && ron97History.size() > 0) && (dieselHistory != null && dieselHistory.size() > 0)) {
                        activity.addCombinedChart(ron95History, ron97History, dieselHistory);
                        return;
                    }
                    break;
                case R.id.dieselFuelTypeRadioButton:
                    dieselHistory = AppPreferences.getLastSixDieselHistory();
                    if (dieselHistory != null && dieselHistory.size() > 0) {
                        MainActivity.addDieselChart(activity, dieselHistory);
                        return;
                    }
                    break;
                case R.id.ron95FuelTypeRadioButton:
                    ron95History = AppPreferences.getLastSixRon95History();
                    if (ron95History != null && ron95History.size() > 0) {
                        MainActivity.addRon95Chart(activity, ron95History);
                        return;
                    }
                    break;
                case R.id.ron97FuelTypeRadioButton:
                    ron97History = AppPreferences.getLastSixRon97History();
                    if (ron97History != null && ron97History.size() > 0) {
                        MainActivity.addRon97Chart(activity, ron97History);
                        return;
                    }
                    // An id not matched above also ends here, with the container already cleared.
                    break;
            }
        }
    }
}
