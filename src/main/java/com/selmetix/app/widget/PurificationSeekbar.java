/*
 * Shows a circular seek bar with a speed label in its centre and a triangle marker that travels
 * around the ring at the current progress. The progress field drives all three parts:
 * setupProgress pushes it into the CircularSeekBar, setupText maps it through MotorSpeed to a
 * title, and setupTrianglePosition turns it into an angle and a screen position. The constructors
 * that take attributes read the starting progress and text before inflating, so setupView can use
 * them on the first pass. Later, setProgress and the wrapped change listener run the same three
 * steps.
 */
package com.selmetix.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.databinding.ViewPurificationSeekbarBinding;
import com.selmetix.app.model.device.MotorSpeed;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class PurificationSeekbar extends FrameLayout {

    private ViewPurificationSeekbarBinding binding;
    /**
     * Progress in the seek bar's units. The triangle math treats it as a percentage, so 100 maps
     * to a full 360 degree turn.
     */
    private float progress;
    /**
     * Read from attributes, but replaced by the motor-speed title each time setupText runs.
     */
    private String insideText;

    /**
     * No attributes here, so progress starts at 0 and the label shows the motor-speed title for 0.
     */
    public PurificationSeekbar(Context context) {
        super(context);
        initView();
    }

    public PurificationSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView();
    }

    public PurificationSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    public PurificationSeekbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
        initView();
    }

    private void initView(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_purification_seekbar, this, true);
        // 1 is the data-binding variable id that receives this view
        binding.setVariable(1, this);
        setupView();
    }

    private void setupView(){
        setupProgress();
        setupText();
        //should be setup always after a progress
        setupTrianglePosition();
        binding.executePendingBindings();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PurificationSeekbar);
        // Indices are the attribute positions in the PurificationSeekbar styleable. Progress falls
        // back to 0 when it is not set.
        progress = a.getFloat(1, 0);
        insideText = a.getString(0);
        a.recycle();
    }

    private void setupProgress(){
        binding.seekbar.setProgress(progress);
    }

    private void setupText(){
        // Overwrites any label from attributes or setInsideText, so after this runs the text
        // matches the current progress.
        insideText = MotorSpeed.Companion.getCorrectMotorSpeedText(progress).getTitle();
        binding.insideTextTv.setText(insideText);
    }

    /*
        x = Rx*cos(angle) + Cx
        y = Ry*sin(angle) + Cy
     */
    private void setupTrianglePosition(){

        final float seekbarSize = getResources().getDimension(R.dimen.purification_seekbar_container_size);
        final float circleSize = getResources().getDimension(R.dimen.purification_seekbar_circle_size);
        final float triangleHeight = getResources().getDimension(R.dimen.purification_triangle_height);
        final float outerMargin =  getResources().getDimension(R.dimen.purification_outer_radius_margin);
        // Orbit radius of the triangle: half the circle plus a margin, which places it just
        // outside the ring.
        final float radius = (circleSize / 2) + outerMargin;

        // Degrees measured clockwise from the top. For example, progress 25 gives 90.
        final float angle = progress * 360/100;
        // Converts the clockwise-from-top angle to the usual counterclockwise-from-right angle in
        // radians. Progress 25 gives (360-90+90)%360 = 0, which points right. Progress 0 gives
        // 450%360 = 90 degrees, which points up.
        double rad = ((360-angle + 90) % 360) * Math.PI / 180;

        // The same value serves as the centre for both x and y, so the container is treated as
        // square.
        double finalRadius = seekbarSize / 2;

        double x = finalRadius + radius * Math.cos(rad);
        //Invert the y to make face upwards because Y axis in an Android view is heading down.
        double y = finalRadius - (1f * radius) * Math.sin(rad);

        //Keep the triangle vertex as close as possible.
        x -= triangleHeight / 2f;
        // Moves the view's top-left corner back by half the triangle height on each axis, so the
        // image sits centred on the orbit point instead of hanging off it.
        y -= triangleHeight / 2f;
        // Turning by the same angle as the position keeps the triangle's orientation fixed
        // relative to the ring.
        binding.triangle.setRotation(angle);
        binding.triangle.setX(Math.round(x));
        binding.triangle.setY(Math.round(y));
    }

    public float getProgress(){ return progress; }

    /**
     * Runs the same steps as setupView. The triangle step comes last and reads the field that was
     * just updated.
     */
    public void setProgress(float progress){
        this.progress = progress;
        setupProgress();
        setupText();
        setupTrianglePosition();
    }

    /**
     * Switches the ring, pointer, halo, label and triangle between the tealish and grey colours.
     * All colours are resolved through the application context.
     */
    public void enableSeekBar(boolean enable){
        binding.seekbar.setEnabled(enable);
        if(enable){
            binding.seekbar.setPointerColor(ContextCompat.getColor(App.getContext(), R.color.tealish));
            binding.seekbar.setCircleProgressColor(ContextCompat.getColor(App.getContext(), R.color.tealish));
            binding.seekbar.setPointerHaloColor(ContextCompat.getColor(App.getContext(), R.color.tealish));
            binding.seekbar.setPointerAlphaOnTouch(255);

            binding.insideTextTv.setTextColor(ContextCompat.getColor(App.getContext(), R.color.tealish));

            binding.triangle.setImageTintList(ContextCompat.getColorStateList(App.getContext(), R.color.tealish));
        } else {
            // A touch alpha of 0 hides the pointer's touch feedback while the bar is disabled.
            binding.seekbar.setPointerAlphaOnTouch(0);
            binding.seekbar.setPointerColor(ContextCompat.getColor(App.getContext(), R.color.cool_grey_30));
            binding.seekbar.setCircleProgressColor(ContextCompat.getColor(App.getContext(), R.color.cool_grey_30));
            binding.seekbar.setPointerHaloColor(ContextCompat.getColor(App.getContext(), R.color.cool_grey_30));

            binding.insideTextTv.setTextColor(ContextCompat.getColor(App.getContext(), R.color.cool_grey_30));
            binding.triangle.setImageTintList(ContextCompat.getColorStateList(App.getContext(),
                    R.color.cool_grey_30));
        }
    }

    /**
     * Sets the label directly. The next setProgress, including one triggered by the wrapped
     * listener, replaces it with the motor-speed title.
     */
    public void setInsideText(String insideText) {
        this.insideText = insideText;
        binding.insideTextTv.setText(insideText);
    }

    /**
     * Wraps the given listener so the label and triangle update before it hears of a progress
     * change. The listener must be non-null because every callback forwards to it.
     */
    public void setOnSeekbarChangeListener(CircularSeekBar.OnCircularSeekBarChangeListener listener) {
        binding.seekbar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar seekBar, float progress, boolean fromUser) {
                // setProgress also writes the value back into the seek bar, which keeps the field
                // and the widget in step.
                setProgress(progress);
                listener.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }
        });
    }
}
