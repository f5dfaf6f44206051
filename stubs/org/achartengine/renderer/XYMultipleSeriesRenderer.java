package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the chart library's chart style: titles, x labels, one style per series, the axis
 * colour, the y-axis maximum and the margins. The plain chart view has one look, so the display
 * switches (I0, P, F0, E, D0, G, H, O, F, J0, N0, C, B) change nothing.
 */
public final class XYMultipleSeriesRenderer {
    private String chartTitle = "";
    private String xTitle = "";
    private String yTitle = "";
    private final Map<Double, String> xLabels = new TreeMap<>();
    private final List<XYSeriesRenderer> styles = new ArrayList<>();
    private int axesColor = 0xFF888888;
    /**
     * Defaults to 1, where AChartEngine takes the maximum from the data when none is set.
     */
    private double yMax = 1;
    private int[] margins = {0, 0, 0, 0};

    /** Sets the chart title. */
    public void setChartTitle(String title) {
        chartTitle = title;
    }

    /** Sets the x-axis title. */
    public void setXTitle(String title) {
        xTitle = title;
    }

    /** Sets the y-axis title. */
    public void setYTitle(String title) {
        yTitle = title;
    }

    /** Labels the x position x with text. */
    public void addXTextLabel(double x, String text) {
        xLabels.put(x, text);
    }

    /** Adds the style of the next series. */
    public void addSeriesRenderer(XYSeriesRenderer style) {
        styles.add(style);
    }

    /** Sets the colour of both axes. */
    public void setAxesColor(int color) {
        axesColor = color;
    }

    /** Sets the y-axis maximum (the second argument is the scale, and this chart has one). */
    public void setYAxisMax(double max, int scale) {
        yMax = max;
    }

    /** Sets the margins: top, left, bottom, right. */
    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public String getXTitle() {
        return xTitle;
    }

    public String getYTitle() {
        return yTitle;
    }

    public Map<Double, String> getXLabels() {
        return xLabels;
    }

    public XYSeriesRenderer getSeriesRendererAt(int series) {
        return styles.get(series);
    }

    public int getAxesColor() {
        return axesColor;
    }

    public double getYMax() {
        return yMax;
    }

    public int[] getMargins() {
        return margins;
    }

    public void I0() {
    }

    public void P() {
    }

    public void F0() {
    }

    public void E() {
    }

    public void D0() {
    }

    public void G() {
    }

    public void H() {
    }

    public void O() {
    }

    public void F() {
    }

    public void J0() {
    }

    public void N0() {
    }

    public void C() {
    }

    public void B() {
    }
}
