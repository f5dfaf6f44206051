package org.achartengine.renderer;

/**
 * Stand-in for the chart library's series style: the colour its series is drawn in. The plain chart
 * view always draws points and lines, so the style switches t, r, s, o and q change nothing.
 */
public final class XYSeriesRenderer {
    private int color = 0xFF000000;

    /** Sets the series colour. */
    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void t() {
    }

    public void r() {
    }

    public void s() {
    }

    public void o() {
    }

    public void q() {
    }
}
