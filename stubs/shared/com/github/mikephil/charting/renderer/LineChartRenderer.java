// Stand-in for MPAndroidChart's LineChartRenderer (not served here): draws the lines of a LineData into
// the chart's content area. paintRender draws every line; a shader set on it (a gradient) stays.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChartRenderer {

    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer() {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    public Paint getPaintRender() {
        return mRenderPaint;
    }

    /**
     * Draws each data set against the x range and the y range given (the left axis), inside content.
     * y values are scaled by phaseY, the state of a y animation (1 when none runs).
     */
    public void drawData(Canvas c, LineData data, RectF content, float xMin, float xMax, float yMin, float yMax,
                         float phaseY, float density) {
        int save = c.save();
        c.clipRect(content);
        for (ILineDataSet set : data.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            float[] xs = new float[n], ys = new float[n];
            for (int i = 0; i < n; i++) {
                xs[i] = content.left + (set.getEntryForIndex(i).getX() - xMin) / (xMax - xMin) * content.width();
                ys[i] = content.bottom - (set.getEntryForIndex(i).getY() * phaseY - yMin) / (yMax - yMin) * content.height();
            }
            Path line = new Path();
            line.moveTo(xs[0], ys[0]);
            float k = set.getCubicIntensity();
            for (int i = 1; i < n; i++) {
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    int pp = Math.max(i - 2, 0), next = Math.min(i + 1, n - 1);
                    line.cubicTo(xs[i - 1] + (xs[i] - xs[pp]) * k, ys[i - 1] + (ys[i] - ys[pp]) * k,
                            xs[i] - (xs[next] - xs[i - 1]) * k, ys[i] - (ys[next] - ys[i - 1]) * k, xs[i], ys[i]);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (xs[i - 1] + xs[i]) / 2;
                    line.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
                } else {
                    line.lineTo(xs[i], ys[i]);
                }
            }
            if (set.isDrawFilledEnabled() && n > 1) {
                Path fill = new Path(line);
                // The fill runs down to the content area's bottom here; the library closes it at
                // its fill formatter's line, by default zero or an end of the y axis.
                fill.lineTo(xs[n - 1], content.bottom);
                fill.lineTo(xs[0], content.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int fillSave = c.save();
                    c.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(c);
                    c.restoreToCount(fillSave);
                } else {
                    // The fill takes the line colour here; the library uses the set's separate
                    // fill colour, which setColor leaves unchanged.
                    mFillPaint.setColor(set.getColor());
                    mFillPaint.setAlpha(85);
                    c.drawPath(fill, mFillPaint);
                }
            }
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(set.getLineWidth() * density);
            c.drawPath(line, mRenderPaint);
        }
        c.restoreToCount(save);
    }
}
