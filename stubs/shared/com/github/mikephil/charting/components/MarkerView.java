// Stand-in for MPAndroidChart's MarkerView (not served here): a view, inflated from the given layout,
// that the chart draws over the point a tap selected. Subclasses fill it in refreshContent.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    private final MPPointF mOffset = new MPPointF(0f, 0f);
    private LineChart mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    public LineChart getChartView() { return mChart; }
    public void setChartView(LineChart chart) { mChart = chart; }

    /** Where the marker's top left goes, relative to the point. */
    public MPPointF getOffset() { return mOffset; }

    /** Called before each draw with the selected point; measures and lays out the marker again. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the marker at the point plus the offset, moved as needed to stay inside its chart. */
    public void draw(Canvas canvas, float posX, float posY) {
        float x = posX + getOffset().x, y = posY + getOffset().y;
        if (mChart != null) {
            x = Math.min(x, mChart.getWidth() - getWidth());
            y = Math.min(y, mChart.getHeight() - getHeight());
        }
        int save = canvas.save();
        canvas.translate(Math.max(x, 0f), Math.max(y, 0f));
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
