/*
 * Draws an outline oval and a filled wedge in the same box and the same paint color. The wedge
 * starts at the top and sweeps clockwise in proportion to the Drawable level.
 */
package com.prideza.wynd.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Round progress pie: the level is a percentage (0-100), drawn as a filled sector inside a ring.
 */
public class PieProgressDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public PieProgressDrawable() {
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returning true reports that the look changed with the level, and invalidateSelf asks the
        // host to redraw.
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // The stroke is a twentieth of the width, and at least 2 px. Insetting by a whole stroke
        // keeps the outline inside the bounds: 100 px wide gives a 5 px stroke and a 90 px oval.
        float stroke = Math.max(2f, getBounds().width() / 20f);
        box.set(getBounds());
        box.inset(stroke, stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawOval(box, paint);
        paint.setStyle(Paint.Style.FILL);
        // A level of 40 sweeps 144 degrees, and any level above 100 draws a full disc. Passing
        // true for useCenter closes the arc into a wedge.
        canvas.drawArc(box, -90, 360f * Math.min(getLevel(), 100) / 100f, true, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
