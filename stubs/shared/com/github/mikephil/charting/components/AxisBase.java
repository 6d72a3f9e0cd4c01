// Stand-in for MPAndroidChart's AxisBase (not served here): range, label values and label text of an
// axis. The range is the data's unless a minimum or maximum was set; labels go through the formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {

    private static final IAxisValueFormatter DEFAULT_FORMATTER = new IAxisValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("###,###,##0.#");

        @Override
        public String getFormattedValue(float value, AxisBase axis) { return format.format(value); }

        @Override
        public int getDecimalDigits() { return 1; }
    };

    private IAxisValueFormatter mValueFormatter;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private boolean mCenterAxisLabels = false;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private float mGranularity = 0f;
    private float mAxisLineWidth = 1f;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    protected float mAxisMinimum = 0f;
    protected float mAxisMaximum = 0f;

    public IAxisValueFormatter getValueFormatter() { return mValueFormatter == null ? DEFAULT_FORMATTER : mValueFormatter; }
    public void setValueFormatter(IAxisValueFormatter formatter) { mValueFormatter = formatter; }

    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }

    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }

    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }

    /** With force, exactly count labels spread evenly over the range; without, about count round values. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setGranularity(float granularity) { mGranularity = granularity; }

    public float getAxisLineWidth() { return mAxisLineWidth; }
    public void setAxisLineWidth(float width) { mAxisLineWidth = width; }

    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }

    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; }

    /** Sets the range from the data, keeping a set minimum or maximum. An empty range is widened by 1. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max - min == 0f) {
            max += 1f;
            min -= 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** The values that get a label (and a grid line). */
    public float[] getLabelValues() {
        double min = mAxisMinimum, max = mAxisMaximum, range = max - min;
        double interval, first;
        int n;
        if (mForceLabels) {
            n = mLabelCount;
            interval = range / (n - 1);
            first = min;
        } else {
            // a round step near range / count (1, 2, 5 or 10 times a power of ten), at least the granularity
            double raw = range / mLabelCount, mag = Math.pow(10, Math.floor(Math.log10(raw)));
            double digit = Math.ceil(raw / mag);
            interval = Math.max(mGranularity, (digit > 5 ? 10 : digit > 2 ? 5 : digit > 1 ? 2 : 1) * mag);
            first = Math.ceil(min / interval) * interval;
            n = (int) Math.floor((max - first) / interval + 1e-6) + 1;
        }
        double shift = mCenterAxisLabels ? interval / 2 : 0;
        float[] values = new float[Math.max(n, 0)];
        int count = 0;
        for (int i = 0; i < n; i++) {
            double v = first + i * interval + shift;
            if (v <= max + interval * 1e-6) values[count++] = (float) v;
        }
        return java.util.Arrays.copyOf(values, count);
    }

    public String getFormattedLabel(float value) {
        return getValueFormatter().getFormattedValue(value, this);
    }
}
