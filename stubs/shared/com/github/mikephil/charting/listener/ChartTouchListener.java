// Stand-in for MPAndroidChart's ChartTouchListener (not served here): only the gesture names it reports.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {

    public enum ChartGesture { NONE, SINGLE_TAP }
}
