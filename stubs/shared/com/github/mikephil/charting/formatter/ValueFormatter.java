// Stand-in for MPAndroidChart's ValueFormatter (3.1 API, not served here): subclasses override
// getAxisLabel; it also serves where the 3.0 IAxisValueFormatter is expected, so axes take either.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter implements IAxisValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return getAxisLabel(value, axis);
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
