// Stand-in for MPAndroidChart's LineChart (not served here): a view that draws the lines of its LineData
// scaled to the axis ranges, the x axis and the left and right y axes with their labels (through the
// value formatters), legend, description and the marker of a tapped point; the no-data text when it has
// no entries. Data is drawn against the left axis. No zoom or drag: the whole x range is visible.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private final LineChartRenderer mRenderer = new LineChartRenderer();
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private final float mDensity;
    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private OnChartGestureListener mGestureListener;
    private MarkerView mMarker;
    private Highlight mHighlight;
    private Entry mHighlightEntry;
    private float mPhaseY = 1f;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12f * mDensity);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    public LineData getData() { return mData; }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    /** Removes the data, so the no-data text shows. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    /** Computes the axis ranges again from the data and the set minima and maxima. */
    public void notifyDataSetChanged() {
        if (!hasEntries()) return;
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    private boolean hasEntries() { return mData != null && mData.getEntryCount() > 0; }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Legend getLegend() { return mLegend; }
    public LineChartRenderer getRenderer() { return mRenderer; }

    public Description getDescription() { return mDescription; }
    public void setDescription(Description description) { mDescription = description; }

    public OnChartGestureListener getOnChartGestureListener() { return mGestureListener; }
    public void setOnChartGestureListener(OnChartGestureListener listener) { mGestureListener = listener; }

    public MarkerView getMarker() { return mMarker; }
    public void setMarker(MarkerView marker) { mMarker = marker; }

    /** Kept for the call shape: this chart offers no zoom. */
    public void setScaleYEnabled(boolean enabled) { }

    public void setNoDataText(String text) { mNoDataText = text; }
    public void setNoDataTextColor(int color) { mInfoPaint.setColor(color); }
    public void setNoDataTextTypeface(Typeface typeface) { mInfoPaint.setTypeface(typeface); }

    /** The lowest and highest x shown: without zoom, the ends of the x axis. */
    public float getLowestVisibleX() { notifyDataSetChanged(); return mXAxis.getAxisMinimum(); }
    public float getHighestVisibleX() { notifyDataSetChanged(); return mXAxis.getAxisMaximum(); }

    /** Grows the lines from the x axis up to their values over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                mPhaseY = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private Paint textPaint(ComponentBase component) {
        mTextPaint.setColor(component.getTextColor());
        mTextPaint.setTypeface(component.getTypeface());
        mTextPaint.setTextSize(component.getTextSize() * mDensity);
        return mTextPaint;
    }

    private boolean labelsShown(YAxis axis) { return axis.isEnabled() && axis.isDrawLabelsEnabled(); }

    private float labelWidth(YAxis axis) {
        float width = 0f;
        for (float v : axis.getLabelValues()) width = Math.max(width, textPaint(axis).measureText(axis.getFormattedLabel(v)));
        return width + axis.getXOffset() * mDensity;
    }

    private float xPx(float x) {
        return mContent.left + (x - mXAxis.getAxisMinimum()) / (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) * mContent.width();
    }

    private float yPx(float y, YAxis axis) {
        return mContent.bottom - (y - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * mContent.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        notifyDataSetChanged();
        float pad = 10f * mDensity, bottom = pad;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM)
            bottom += textPaint(mXAxis).getTextSize() + mXAxis.getYOffset() * mDensity;
        if (mLegend.isEnabled()) bottom += textPaint(mLegend).getTextSize() + mLegend.getYOffset() * mDensity;
        mContent.set(pad + (labelsShown(mAxisLeft) ? labelWidth(mAxisLeft) : 0f), pad,
                getWidth() - pad - (labelsShown(mAxisRight) ? labelWidth(mAxisRight) : 0f), getHeight() - bottom);
        // grid lines under the data, axis lines and labels over it
        for (boolean grid : new boolean[] {true, false}) {
            drawYAxis(canvas, mAxisLeft, true, grid);
            drawYAxis(canvas, mAxisRight, false, grid);
            drawXAxis(canvas, grid);
            if (grid) mRenderer.drawData(canvas, mData, mContent, mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(),
                    mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum(), mPhaseY, mDensity);
        }
        drawLegendAndDescription(canvas);
        if (mHighlight != null) {
            float x = xPx(mHighlight.getX()), y = yPx(mHighlight.getY() * mPhaseY, mAxisLeft);
            mLinePaint.setColor(mData.getDataSets().get(mHighlight.getDataSetIndex()).getHighLightColor());
            mLinePaint.setStrokeWidth(mDensity);
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mLinePaint);
            if (mMarker != null) {
                mMarker.refreshContent(mHighlightEntry, mHighlight);
                mMarker.draw(canvas, x, y);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left, boolean grid) {
        if (!axis.isEnabled()) return;
        float axisX = left ? mContent.left : mContent.right;
        // Line colours are fixed here: light grey for grid lines and grey for axis and zero lines,
        // with grid lines always one dp wide. MPAndroidChart instead takes these from the axis's
        // grid colour, grid line width, axis line colour and zero line colour and width settings.
        mLinePaint.setColor(grid ? Color.LTGRAY : Color.GRAY);
        mLinePaint.setStrokeWidth(grid ? mDensity : axis.getAxisLineWidth() * mDensity);
        if (!grid && axis.isDrawAxisLineEnabled()) canvas.drawLine(axisX, mContent.top, axisX, mContent.bottom, mLinePaint);
        if (!grid && axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() < 0 && axis.getAxisMaximum() > 0)
            canvas.drawLine(mContent.left, yPx(0f, axis), mContent.right, yPx(0f, axis), mLinePaint);
        float[] values = axis.getLabelValues();
        Paint text = textPaint(axis);
        text.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? axisX - axis.getXOffset() * mDensity : axisX + axis.getXOffset() * mDensity;
        for (int i = 0; i < values.length; i++) {
            float y = yPx(values[i], axis);
            if (grid && axis.isDrawGridLinesEnabled()) canvas.drawLine(mContent.left, y, mContent.right, y, mLinePaint);
            if (!grid && axis.isDrawLabelsEnabled() && (axis.isDrawTopYLabelEntryEnabled() || i < values.length - 1))
                canvas.drawText(axis.getFormattedLabel(values[i]), labelX, y + text.getTextSize() / 3f, text);
        }
    }

    private void drawXAxis(Canvas canvas, boolean grid) {
        if (!mXAxis.isEnabled()) return;
        // As on the y axes, the colours and the grid line width are fixed here. The x axis's own
        // grid and axis-line colour settings, which MPAndroidChart reads, play no part.
        mLinePaint.setColor(grid ? Color.LTGRAY : Color.GRAY);
        mLinePaint.setStrokeWidth(grid ? mDensity : mXAxis.getAxisLineWidth() * mDensity);
        if (!grid && mXAxis.isDrawAxisLineEnabled()) canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mLinePaint);
        Paint text = textPaint(mXAxis);
        text.setTextAlign(Paint.Align.CENTER);
        float labelY = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? mContent.bottom + mXAxis.getYOffset() * mDensity + text.getTextSize()
                : mContent.bottom - mXAxis.getYOffset() * mDensity;
        for (float value : mXAxis.getLabelValues()) {
            float x = xPx(value);
            if (grid && mXAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, mContent.top, x, mContent.bottom, mLinePaint);
            if (grid || !mXAxis.isDrawLabelsEnabled()) continue;
            String label = mXAxis.getFormattedLabel(value);
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = text.measureText(label) / 2f;
                x = Math.max(half, Math.min(getWidth() - half, x));
            }
            canvas.drawText(label, x, labelY, text);
        }
    }

    private void drawLegendAndDescription(Canvas canvas) {
        if (mLegend.isEnabled()) {
            Paint text = textPaint(mLegend);
            text.setTextAlign(Paint.Align.LEFT);
            float x = mContent.left, y = getHeight() - mLegend.getYOffset() * mDensity, box = text.getTextSize() * 0.8f;
            for (ILineDataSet set : mData.getDataSets()) {
                Paint form = new Paint(Paint.ANTI_ALIAS_FLAG);
                form.setColor(set.getColor());
                canvas.drawRect(x, y - box, x + box, y, form);
                x += box + 4f * mDensity;
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, y, text);
                x += text.measureText(label) + 12f * mDensity;
            }
        }
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null) {
            Paint text = textPaint(mDescription);
            text.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), mContent.right - mDescription.getXOffset() * mDensity,
                    mContent.bottom - mDescription.getYOffset() * mDensity, text);
        }
    }

    /** A tap selects the entry nearest in x (the marker shows it); the gesture listener hears of it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasEntries()) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mGestureListener != null) {
            mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            highlightNearest(event.getX());
            if (mGestureListener != null) {
                mGestureListener.onChartSingleTapped(event);
                mGestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void highlightNearest(float touchX) {
        float best = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            ILineDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(xPx(e.getX()) - touchX);
                if (distance < best) {
                    best = distance;
                    mHighlight = new Highlight(e.getX(), e.getY(), s);
                    mHighlightEntry = e;
                }
            }
        }
        invalidate();
    }
}
