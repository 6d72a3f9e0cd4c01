/*
 * Renders one MeasurementModeItem as a list row and reports taps on it. bind first lets the base
 * class take the item, then styles the row from isSelected. It then sets a click handler on
 * panelLayout that passes the bound item to the listener given at construction.
 */
package com.selmetix.app.screens.tabs.insights.select_chart_mode;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.selmetix.app.R;
import com.selmetix.app.base.adapter.holder.BaseBindingListItemView;
import com.selmetix.app.databinding.ViewMeasurementModeRowBinding;

public class MeasurementModeView extends BaseBindingListItemView<MeasurementModeItem, ViewMeasurementModeRowBinding> {
    /**
     * Set only by the two-argument constructor; the constructors that take an AttributeSet leave
     * it null.
     */
    private OnChartModeItemClicked listener;

    public MeasurementModeView(Context context, OnChartModeItemClicked listener) {
        super(context);
        this.listener = listener;
    }

    public MeasurementModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasurementModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MeasurementModeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bind(MeasurementModeItem item) {
        super.bind(item);

        // Selected rows show the check icon and use the tealish colour list. Other rows hide the
        // icon with INVISIBLE rather than GONE, so the icon's space stays reserved in both states.
        if (item.isSelected()) {
            getBinding().checkIv.setVisibility(VISIBLE);
            getBinding().checkIv.setImageResource(R.drawable.ic_check);
            getBinding().typeTv.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bg_color_tealish_white));
            getBinding().typeTv.setText(item.getFriendlyName());
        } else {
            getBinding().checkIv.setVisibility(INVISIBLE);
            getBinding().typeTv.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bg_color_dark_white));
            getBinding().typeTv.setText(item.getFriendlyName());
        }

        // The handler is replaced on each bind, so a recycled row reports the item it currently
        // shows.
        getBinding().panelLayout.setOnClickListener(view -> listener.onItemClicked(item));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_measurement_mode_row;
    }

    public interface OnChartModeItemClicked {
        void onItemClicked(MeasurementModeItem item);
    }
}
