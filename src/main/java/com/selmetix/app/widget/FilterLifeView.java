/*
 * Shows filter usage by sliding a progress bar vertically: its top margin is interpolated between
 * two dimension resources according to percentUsed. Constructors read the percentage from
 * attributes, inflate the layout and position the bar; setPercentUsed repositions it later.
 */
package com.selmetix.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.selmetix.app.R;
import com.selmetix.app.databinding.ViewFilterLifeBinding;

public class FilterLifeView extends FrameLayout {

    /**
     * Percentage of filter life used; 0 with the attribute-less constructor, 50 when the attribute
     * is missing in XML.
     */
    private int percentUsed;
    private ViewFilterLifeBinding binding;

    public FilterLifeView(@NonNull Context context) {
        super(context);
        initView();
    }

    public FilterLifeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView();
    }

    public FilterLifeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    public FilterLifeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
        initView();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FilterLifeView);
        percentUsed = attributes.getInteger(0, 50);
        attributes.recycle();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_filter_life, this, true);
        binding.setVariable(1, this);
        setupView();
    }

    private void setupView() {
        setupPercentage();
        binding.executePendingBindings();
    }

    /**
     * Values outside 0 to 100 are not clamped and place the bar beyond the two end margins.
     */
    public void setPercentUsed(int percentUsed) {
        this.percentUsed = percentUsed;
        setupPercentage();
    }

    private void setupPercentage() {
        // The cast below needs FrameLayout layout params from the bar's parent.
        ViewGroup.LayoutParams params = binding.progressBar.getLayoutParams();

        int nearMargin = getResources().getDimensionPixelSize(R.dimen.filter_life_zero_percent_margin);
        int endMargin = getResources().getDimensionPixelSize(R.dimen.filter_life_hundred_percent_margin);
        // Linear interpolation: for a zero-percent margin of 100px, a hundred-percent margin of
        // 20px and 25 percent used, 100 - 80 / 100 × 25 = 80px. Float division keeps fractions,
        // and Math.round gives the nearest pixel.
        int resMargin = Math.round(nearMargin - (nearMargin - endMargin) / 100f * percentUsed);
        ((LayoutParams) params).topMargin = resMargin;
        binding.progressBar.setLayoutParams(params);
    }
}
