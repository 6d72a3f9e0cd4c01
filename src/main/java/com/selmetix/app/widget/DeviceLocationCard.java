/*
 * Draws a selectable room card with an icon, a title and either a check circle or an arrow.
 * Constructors read selection, title, icon and display type from attributes into fields, inflate a
 * data-bound layout and push those fields into the views through setupView. setItem replaces the
 * title and icon in the fields and reruns the same setup, setSelected restyles only the selection
 * views, and the margin helpers shift the icon per room type.
 */
package com.selmetix.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.databinding.ViewDeviceLocationCardBinding;
import com.selmetix.app.screens.select_room.SelectRoomUtils;

public class DeviceLocationCard extends FrameLayout {

    /**
     * Display types: LIST_ITEM shows the check circle and hides the arrow, SINGLE_ITEM does the
     * reverse.
     */
    public static final int LIST_ITEM = 0;
    public static final int SINGLE_ITEM = 1;

    /**
     * Title, icon, selection and display type live in fields so setupView can reapply them
     * whenever setItem changes the content.
     */
    private String roomTitle;
    private Drawable iconDrawable;
    private ViewDeviceLocationCardBinding binding;
    private boolean selected;
    private int displayType;

    public DeviceLocationCard(@NonNull Context context) {
        super(context);
        initView();
    }

    public DeviceLocationCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView();
    }

    public DeviceLocationCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    public DeviceLocationCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
        initView();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DeviceLocationCard);
        selected = attributes.getBoolean(3, false);
        roomTitle = attributes.getString(2);
        iconDrawable = attributes.getDrawable(1);
        // Without the attribute the card is shown as SINGLE_ITEM.
        displayType = attributes.getInt(0, SINGLE_ITEM);
        attributes.recycle();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_device_location_card, this, true);
        binding.setVariable(1, this);
        setupView();
    }

    private void setupView() {
        // Display type is applied first; setupSelection later changes the check circle's image and
        // colours but not its visibility.
        setupDisplayType();
        setRoomTitle(roomTitle);
        setIconId(iconDrawable);
        // The field already holds this value, so the guard in setSelected would skip it;
        // selection styling is applied directly here.
        setupSelection();
        binding.executePendingBindings();
    }

    private void setupDisplayType() {
        if (displayType == LIST_ITEM) {
            binding.selectedIcon.setVisibility(VISIBLE);
            binding.arrowIv.setVisibility(View.GONE);
        } else {
            binding.selectedIcon.setVisibility(View.GONE);
            binding.arrowIv.setVisibility(View.VISIBLE);
        }
    }

    public void setRoomTitle(String title) {
        binding.roomTextTv.setText(title);
    }

    public void setIconId(Drawable drawable) {
        binding.iconIv.setImageDrawable(drawable);
    }

    public void setIconId(@DrawableRes int icon) {
        binding.iconIv.setImageResource(icon);
    }

    @Override
    public void setSelected(boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
            setupSelection();
        }
    }

    /**
     * Selected gives a white title, the check image with a white border and the selected ripple
     * background; unselected gives a dark title, a pale border, the plain ripple and a white
     * filter on the icon view.
     */
    private void setupSelection() {
        if (selected) {
            binding.selectedIcon.setImageResource(R.drawable.ic_check);
            binding.selectedIcon.setBorderColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.selectedIcon.setCircleBackgroundColorResource(R.color.white);
            binding.roomTextTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.panelLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_room_item_ripple_selected));
            binding.circleView.setImageResource(R.color.white);
        } else  {
            binding.selectedIcon.setImageResource(R.color.white);
            binding.roomTextTv.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_greeny));
            binding.selectedIcon.setCircleBackgroundColorResource(R.color.white);
            binding.selectedIcon.setBorderColor(ContextCompat.getColor(getContext(), R.color.pale_sky_blue));
            binding.panelLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_room_item_ripple));
            binding.iconIv.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            binding.circleView.setImageResource(R.color.tealish);
        }
    }

    /**
     * Converts the dimension resource to whole pixels and sets only the bottom margin; the cast
     * requires the icon view's parent to supply FrameLayout layout params.
     */
    public void setBottomMargin(@DimenRes int bottomMargin) {
        ViewGroup.LayoutParams params  = binding.iconIv.getLayoutParams();
        ((LayoutParams) params).bottomMargin = getResources().getDimensionPixelSize(bottomMargin);
        binding.iconIv.setLayoutParams(params);
    }

    /**
     * Same as setBottomMargin but for the left side; the other margins keep their previous values.
     */
    public void setLeftMargin(@DimenRes int leftMargin) {
        ViewGroup.LayoutParams params  = binding.iconIv.getLayoutParams();
        ((LayoutParams) params).leftMargin = getResources().getDimensionPixelSize(leftMargin);
        binding.iconIv.setLayoutParams(params);
    }

    /**
     * The only helper that zeroes all four margins, so it resets a card that an earlier call
     * shifted.
     */
    public void setNoMargin() {
        ViewGroup.LayoutParams params  = binding.iconIv.getLayoutParams();
        ((LayoutParams) params).leftMargin = 0;
        ((LayoutParams) params).rightMargin = 0;
        ((LayoutParams) params).topMargin = 0;
        ((LayoutParams) params).bottomMargin = 0;
        binding.iconIv.setLayoutParams(params);
    }

    /**
     * OFFICE and KITCHEN get a left margin of margin_xxsmall, LIVING_ROOM a bottom margin of the
     * same size, and every other room type has all margins cleared.
     */
    public static void adjustDrawableMargin(SelectRoomUtils.RoomType roomType, DeviceLocationCard card) {
        switch (roomType) {
            case OFFICE:
            case KITCHEN:
                card.setLeftMargin(R.dimen.margin_xxsmall);
                break;
            case LIVING_ROOM:
                card.setBottomMargin(R.dimen.margin_xxsmall);
                break;
            default:
                card.setNoMargin();
        }
    }

    /**
     * The selected argument only picks the icon tint, teal when true and white when false; it does
     * not change the card's selection state, which setSelected controls. An iconRes of 0 clears
     * the icon.
     */
    public void setItem(String nameRes, @DrawableRes int iconRes, boolean selected) {
        roomTitle = nameRes;

        if (iconRes == 0) {
            iconDrawable = null;
        } else {
            iconDrawable = ContextCompat.getDrawable(App.context, iconRes);
            if (iconDrawable != null) {
                // Mutating first gives this card its own drawable state, so the colour filter does
                // not spread to other drawables loaded from the same resource.
                iconDrawable = iconDrawable.mutate();
                if (selected) {
                    // SRC_ATOP paints the colour over the icon's opaque pixels only, keeping its
                    // transparent shape.
                    iconDrawable.setColorFilter(ContextCompat.getColor(App.context, R.color.tealish), PorterDuff.Mode.SRC_ATOP);
                } else {
                    iconDrawable.setColorFilter(ContextCompat.getColor(App.context, R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
        // Reruns the full setup so the new title and icon reach the views.
        setupView();
        invalidate();
    }
}
