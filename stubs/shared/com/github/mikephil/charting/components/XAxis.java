// Stand-in for MPAndroidChart's XAxis (not served here): the horizontal axis and where its labels go.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM, BOTTOM_INSIDE }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    private boolean mAvoidFirstLastClipping = false;

    public XAxisPosition getPosition() { return mPosition; }
    public void setPosition(XAxisPosition position) { mPosition = position; }

    public boolean isAvoidFirstLastClippingEnabled() { return mAvoidFirstLastClipping; }
    /** Keeps the outer labels inside the chart instead of centring them on their value. */
    public void setAvoidFirstLastClipping(boolean enabled) { mAvoidFirstLastClipping = enabled; }
}
