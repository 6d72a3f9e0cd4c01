// Stand-in for MPAndroidChart's Legend (not served here): when enabled, the chart draws one colour box
// and label per data set under the x axis.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
