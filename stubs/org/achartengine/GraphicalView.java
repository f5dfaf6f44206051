package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.Map;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Stand-in for the chart library's chart view: a plain line chart. It draws the axes in the axis
 * colour from 0 to the y-axis maximum, each series as points joined by lines in its style's colour,
 * the x labels under their positions and the titles.
 */
public final class GraphicalView extends View {
    private final XYMultipleSeriesDataset data;
    private final XYMultipleSeriesRenderer style;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicalView(Context context, XYMultipleSeriesDataset data, XYMultipleSeriesRenderer style) {
        super(context);
        this.data = data;
        this.style = style;
        paint.setTextSize(24f);
    }

    public XYMultipleSeriesDataset getData() {
        return data;
    }

    public XYMultipleSeriesRenderer getStyle() {
        return style;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] m = style.getMargins();
        float left = m[1];
        float top = m[0] + 40f;
        float right = getWidth() - m[3];
        float bottom = getHeight() - m[2];
        double minX = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        for (int s = 0; s < data.getSeriesCount(); s++) {
            XYSeries series = data.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                minX = Math.min(minX, series.getX(i));
                maxX = Math.max(maxX, series.getX(i));
            }
        }
        double spanX = maxX > minX ? maxX - minX : 1;
        float width = right - left;
        float height = bottom - top;

        paint.setColor(style.getAxesColor());
        // Only the chart title is drawn, in the axis colour; the x and y axis titles that
        // AChartEngine draws are not.
        canvas.drawText(style.getChartTitle(), left, m[0] + 30f, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);
        for (Map.Entry<Double, String> label : style.getXLabels().entrySet()) {
            float x = left + (float) ((label.getKey() - minX) / spanX * width);
            canvas.drawText(label.getValue(), x, bottom + 28f, paint);
        }

        for (int s = 0; s < data.getSeriesCount(); s++) {
            XYSeries series = data.getSeriesAt(s);
            paint.setColor(style.getSeriesRendererAt(s).getColor());
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = left + (float) ((series.getX(i) - minX) / spanX * width);
                // y always runs from 0 to the set maximum, with no y labels: yMax 10, height 200
                // and y 5 put the point 100 px above bottom.
                float y = bottom - (float) (series.getY(i) / style.getYMax() * height);
                canvas.drawCircle(x, y, 5f, paint);
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                lastX = x;
                lastY = y;
            }
        }
    }
}
