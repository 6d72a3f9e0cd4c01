// Stand-in for MPAndroidChart's Easing (not served here): the easing curves of chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption implements TimeInterpolator {
        EaseInCubic {
            @Override
            public float getInterpolation(float t) { return t * t * t; }
        }
    }
}
