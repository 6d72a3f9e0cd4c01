/*
 * Shows one device type as an icon and a name inside a card whose background cross-fades between a
 * selected and an unselected look. The type's sort order and the starting selection come from
 * styled attributes. setupView maps the type to its icon and name, then applies the selection
 * style. The card frame's background must be a TransitionDrawable. Because of isFirstAnimation,
 * the first styling jumps straight to its end state, and later selection changes animate over
 * ANIMATION_DURATION milliseconds.
 */
package com.selmetix.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.selmetix.app.R;
import com.selmetix.app.databinding.ViewSelectDeviceCardBinding;
import com.selmetix.app.model.device.DeviceType;

public class SelectDeviceCard extends FrameLayout {

    /**
     * Cross-fade time in milliseconds for every selection change after the first.
     */
    public static final int ANIMATION_DURATION = 300;
    private ViewSelectDeviceCardBinding binding;

    /**
     * Sort order of a DeviceType, turned back into the enum by getDeviceTypeFromSortOrder.
     * Defaults to the order of WyndUnknown.
     */
    private int type;
    private boolean selected;

    /**
     * True until setupBackground first runs. That call clears it, so the starting state is applied
     * without animation.
     */
    private boolean isFirstAnimation = true;

    public SelectDeviceCard(Context context) {
        super(context);
        initView();
    }

    public SelectDeviceCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView();
    }

    public SelectDeviceCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    public SelectDeviceCard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
        initView();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectDeviceCard);
        type = a.getInt(1, DeviceType.WyndUnknown.getSortOrder());
        selected = a.getBoolean(0, false);
        a.recycle();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_select_device_card, this, true);
        // 1 is the data-binding variable id that receives this view
        binding.setVariable(1, this);
        setupView();
    }

    private void setupView() {
        setupDeviceData();
        setupBackground();
        binding.executePendingBindings();
    }

    private void setupDeviceData() {
        // A type with no case below leaves the icon and name as the layout set them.
        DeviceType deviceType = DeviceType.getDeviceTypeFromSortOrder(type);
        switch (deviceType) {
            case WyndHalo:
                setDeviceIcon(R.drawable.ic_wynd_halo);
                setDeviceName(R.string.halo);
                break;
            case WyndEssential:
                setDeviceIcon(R.drawable.ic_wynd_essential);
                setDeviceName(R.string.essential);
                break;
            case WyndPlus:
                setDeviceIcon(R.drawable.ic_wynd_plus);
                setDeviceName(R.string.plus);
                break;
            case WyndHomePurifier:
                setDeviceIcon(R.drawable.ic_wynd_air_purifier);
                setDeviceName(R.string.home_purifier);
                break;
            case WyndTracker:
                setDeviceIcon(R.drawable.ic_wynd_tracker);
                setDeviceName(R.string.select_device_screen_wind_tracker);
                break;
            case WyndUnknown:
                setDeviceIcon(R.drawable.ic_logo_symbol);
                setDeviceName(R.string.app_name);
                break;
        }
    }

    private void setupBackground() {
        // The cast throws ClassCastException unless the card frame's background is a
        // TransitionDrawable.
        TransitionDrawable background = (TransitionDrawable) binding.cardFrame.getBackground();
        int duration;

        if (isFirstAnimation) {
            duration = 0;
            isFirstAnimation = false;
        } else {
            duration = ANIMATION_DURATION;
        }

        // The selected look is the transition's first layer. resetTransition jumps to it at once,
        // and reverseTransition fades back to it from the second layer.
        if (selected) {
            binding.selectedIcon.setImageResource(R.drawable.ic_check);
            binding.selectedIcon.setBorderColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.selectedIcon.setCircleBackgroundColorResource(R.color.white);
            binding.deviceNameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            if (duration == 0) {
                background.resetTransition();
            } else {
                background.reverseTransition(duration);
            }
        } else {
            // Replaces the check mark with a plain white fill, so the circle appears empty.
            binding.selectedIcon.setImageDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.white)));
            binding.selectedIcon.setBorderColor(ContextCompat.getColor(getContext(), R.color.pale_sky_blue));
            binding.deviceNameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gunmetal));
            // startTransition fades to the second layer, the unselected look. On the first call
            // the duration is 0, so it shows immediately.
            background.startTransition(duration);
        }
    }

    private void setDeviceName(int deviceName) {
        binding.deviceNameTv.setText(deviceName);
    }

    private void setDeviceIcon(int deviceIcon) {
        binding.deviceImage.setImageResource(deviceIcon);
    }

    /**
     * Overrides View.setSelected without calling super, so only the card styling follows the flag
     * and the view's own selected state is unchanged. A call with the current value returns early
     * and starts no transition.
     */
    @Override
    public void setSelected(boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
            setupBackground();
        }
    }
}
