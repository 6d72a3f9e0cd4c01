/*
 * Draws a row of small dots with a slider marker that moves along them to a given position.
 * initAttributes reads the slide count. initView then inflates the layout, converts the 8 dp dot
 * size and gap to pixels, builds slideCount + 1 dots and places the slider without animation.
 * onMeasure overrides the parent's result and sizes the view from the dot count. setSliderPosition
 * moves the slider one dot pitch per position, clamped at the last slide.
 */
package com.selmetix.app.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.selmetix.app.R;
import com.selmetix.app.utils.DeviceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewPagerSlider extends FrameLayout {

    private static final int MIN_SLIDE_COUNT = 1;
    private static final int DEFAULT_SLIDE_COUNT = 3;
    private static final long SLIDER_DURATION = 300;

    private ViewHolder viewHolder;

    /**
     * Both hold 8 dp in pixels, set in initResources. generalHeight is both the dot diameter and
     * the view height.
     */
    private int indicatorMargin;
    private int generalHeight;
    /**
     * The last position passed to setSliderPosition, kept unclamped even when the slider stops at
     * the last slide.
     */
    private int currentPosition = 0;
    private int slideCount = DEFAULT_SLIDE_COUNT;

    private int sliderWidth;

    public ViewPagerSlider(Context context) {
        super(context);
        initView();
    }

    public ViewPagerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView();
    }

    public ViewPagerSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    public ViewPagerSlider(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
        initView();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerSlider);
        // Values below MIN_SLIDE_COUNT, including 0 and negative numbers, are raised to 1 so at
        // least one position exists.
        slideCount = a.getInteger(0, DEFAULT_SLIDE_COUNT);
        if (slideCount < MIN_SLIDE_COUNT) {
            slideCount = MIN_SLIDE_COUNT;
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width covers slideCount + 1 dot pitches plus one extra dot size. With 3 slides and 8 px
        // sizes that is 4 * 16 + 8 = 72 px wide and 8 px high.
        setMeasuredDimension((slideCount + 1) * (generalHeight + indicatorMargin) + generalHeight, generalHeight);
    }

    private void initView() {
        // Inflation must come first because ViewHolder looks up the inflated children.
        inflate(getContext(), R.layout.view_pager_slider, this);
        // Sizes must be known before setupView builds the dots and places the slider.
        initResources();
        setupViewHolder();
        setupView();
    }

    private void initResources() {
        generalHeight = (int) DeviceUtils.convertDpToPixel(8, getContext());
        indicatorMargin = (int) DeviceUtils.convertDpToPixel(8, getContext());
    }

    private void setupView() {
        // Clears any earlier dots, so rebuilding does not duplicate them.
        viewHolder.linearLayout.removeAllViews();

        // Builds one more dot than slideCount. The slider is clamped to slideCount - 1, so it
        // never reaches the last dot.
        for (int i = 0; i < slideCount + 1; i++) {
            CircleImageView circleImageView = new CircleImageView(getContext());
            circleImageView.setImageDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.greeny_blue_30)));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(generalHeight, generalHeight);
            // Only dots after the first get a left gap, so dot i starts at i * (generalHeight +
            // indicatorMargin), the same pitch setSliderPosition uses.
            layoutParams.setMargins(i > 0 ? indicatorMargin : 0, 0, 0, 0);
            circleImageView.setLayoutParams(layoutParams);

            viewHolder.linearLayout.addView(circleImageView);
        }

        setSliderPosition(currentPosition, false);
    }

    private class ViewHolder {

        private final LinearLayout linearLayout;
        private final View slider;
        private final FrameLayout root;

        private ViewHolder(View v) {
            this.linearLayout = v.findViewById(R.id.linear_layout);
            this.slider = v.findViewById(R.id.slider);
            this.root = v.findViewById(R.id.root);
        }
    }

    private void setupViewHolder() {
        // getRootView climbs parents, and during construction this view has none, so the lookups
        // search this view's own children.
        viewHolder = new ViewHolder(getRootView());
    }

    /**
     * Stores the requested position but clamps only the copy used for drawing. With 3 slides,
     * position 5 is drawn at 2, which is x = 2 * 16 = 32 px. There is no lower clamp.
     */
    public void setSliderPosition(int position, boolean animated) {
        currentPosition = position;
        if (position > slideCount - 1) {
            position = slideCount - 1;
        }

        int xPos = position * (generalHeight + indicatorMargin);
        if (animated) {
            // Animates from the slider's current X, so a call made mid-animation starts from
            // wherever the slider is at that moment.
            ObjectAnimator.ofFloat(viewHolder.slider, View.X, viewHolder.slider.getX(), xPos).setDuration(SLIDER_DURATION).start();
        } else {
            viewHolder.slider.setX(xPos);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

}
