/*
 * Draws a grey ring with a colored arc over it and turns each touch into a progress value from the
 * angle of the finger around the view's centre. Both setProgress paths clamp the value and call
 * onProgressChanged only when the value really changes, passing whether a touch caused it. A
 * gesture's changes come between onStartTrackingTouch and onStopTrackingTouch.
 */
package com.prideza.wynd.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round seek bar for the purifier's fan speed: progress 0-100 along the circle, clockwise from
 * the top; dragging sets the progress under the finger.
 */
public class CircularSeekBar extends View {

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);
        void onStartTrackingTouch(CircularSeekBar seekBar);
        void onStopTrackingTouch(CircularSeekBar seekBar);
    }

    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    private int progress;
    private OnCircularSeekBarChangeListener listener;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.rgb(0, 188, 212));
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    /**
     * Clamping first turns -5 into 0 and 130 into 100. An unchanged value returns before
     * invalidate, so moves at the same angle neither redraw nor notify the listener.
     */
    private void setProgress(int value, boolean fromUser) {
        value = Math.max(0, Math.min(MAX, value));
        if (value == progress) {
            return;
        }
        progress = value;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    // A circle fits the width: as tall as it is wide, or as tall as the parent allows
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side, and at least 4 px. The circle is one stroke
        // smaller than that side, so the half-stroke outside the path stays in view. Example: 240
        // x 240 gives a 20 px stroke, a 220 px circle and a box from 10 to 230 on both axes.
        float stroke = Math.max(4f, Math.min(getWidth(), getHeight()) / 12f);
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        float size = Math.min(getWidth(), getHeight()) - stroke;
        box.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        canvas.drawArc(box, 0, 360, false, trackPaint);
        // The arc starts at -90 degrees, the top, and sweeps clockwise: progress 25 sweeps 90
        // degrees.
        canvas.drawArc(box, -90, 360f * progress / MAX, false, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar does not consume the touch, so the event goes back up to the parent.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                setProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The point where the finger lifts also sets the progress, so any last jump is
                // reported before onStopTrackingTouch.
                setProgress(progressAt(event.getX(), event.getY()), true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // Angle of the point around the centre, clockwise from the top, as a progress value
    private int progressAt(float x, float y) {
        // Passing dx first and the upward distance second measures the angle from straight up,
        // clockwise, since screen y grows downward. A touch right of centre gives 90, one below
        // gives 180, and one left gives -90, which becomes 270.
        double angle = Math.toDegrees(Math.atan2(x - getWidth() / 2f, getHeight() / 2f - y));
        if (angle < 0) {
            angle += 360;
        }
        // 270 degrees maps to 75. Angles from 358.2 upward round to 100, so a touch just left of
        // the top reads as full rather than 0.
        return (int) Math.round(angle * MAX / 360);
    }
}
