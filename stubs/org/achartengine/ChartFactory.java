package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/** Stand-in for the chart library's chart factory. */
public final class ChartFactory {
    private ChartFactory() {
    }

    /** Builds a line chart view of the data set drawn with the given style. */
    public static GraphicalView getLineChartView(Context context, XYMultipleSeriesDataset data, XYMultipleSeriesRenderer style) {
        // Skips AChartEngine's check that data and style hold equal series counts.
        return new GraphicalView(context, data, style);
    }
}
