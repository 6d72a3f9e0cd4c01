/*
 * Shows the measurement modes for one device type with the current mode marked, and reports the
 * user's pick or a cancel to a listener. build stores the mode and device type as enum names in
 * the arguments and sets the listener. onViewCreated reads them back, fills the adapter with one
 * row per mode, and wires the cancel button. Row taps and cancel reach the listener only when one
 * is set.
 */
package com.selmetix.app.screens.tabs.insights.select_chart_mode;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.selmetix.app.R;
import com.selmetix.app.base.adapter.BaseAdapter;
import com.selmetix.app.base.adapter.holder.RecyclerViewHolder;
import com.selmetix.app.base.fragment.BaseDataBindingFragment;
import com.selmetix.app.databinding.FragmentSelectMeasurementModeBinding;
import com.selmetix.app.model.device.DeviceType;

import java.util.ArrayList;

public class SelectMeasurementModeFragment extends BaseDataBindingFragment<FragmentSelectMeasurementModeBinding> {
    public final static String CURRENT_MODE_EXTRA = "CURRENT_MODE_EXTRA";
    public final static String DEVICE_TYPE_EXTRA = "DEVICE_TYPE_EXTRA";

    private BaseAdapter<MeasurementModeItem> adapter;
    private MeasurementMode currentMode;
    private DeviceType deviceType;

    private OnChartModeSelectedListener listener;

    public static SelectMeasurementModeFragment build(OnChartModeSelectedListener listener, MeasurementMode currentMode, DeviceType deviceType) {
        SelectMeasurementModeFragment fragment = new SelectMeasurementModeFragment();
        Bundle args = new Bundle();
        // The name() written here pairs with valueOf in parseArguments; a null currentMode or
        // deviceType throws NullPointerException at this point.
        args.putString(CURRENT_MODE_EXTRA, currentMode.name());
        args.putString(DEVICE_TYPE_EXTRA, deviceType.name());
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_measurement_mode;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before setupAdapter, which needs deviceType to pick the modes and currentMode
        // to mark the selected row.
        parseArguments(getArguments());

        setupAdapter();

        setupListeners();
    }

    private void parseArguments(Bundle args) {
        // Enum.valueOf throws if the stored name is missing or matches no constant, so the
        // arguments must be those written by build.
        currentMode = MeasurementMode.valueOf(
                args.getString(CURRENT_MODE_EXTRA));
        deviceType = DeviceType.valueOf(
                args.getString(DEVICE_TYPE_EXTRA));

    }

    private void setupAdapter() {
        adapter = new BaseAdapter<MeasurementModeItem>() {
            @Override
            public RecyclerViewHolder<MeasurementModeItem> onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row maps the tapped item back to its MeasurementMode. The fragment's
                // listener is read at tap time, so a listener set after the view exists still
                // receives the pick.
                MeasurementModeView view = new MeasurementModeView(parent.getContext(), item -> {
                    if (SelectMeasurementModeFragment.this.listener != null) {
                        SelectMeasurementModeFragment.this.listener.onChartModeSelected(item.getMode());
                    }
                });

                setDefaultLayoutParams(view);

                return new RecyclerViewHolder<>(view);
            }
        };

        MeasurementMode[] modes = MeasurementMode.Companion.getArrayValuesFor(deviceType);
        adapter.setData(prepareItems(modes));
        getBinding().chartModeRv.setAdapter(adapter);
    }

    private void setupListeners() {
        getBinding().btnCancel.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCancelled();
            }
        });
    }

    public void setListener(OnChartModeSelectedListener listener) {
        this.listener = listener;
    }

    private ArrayList<MeasurementModeItem> prepareItems(MeasurementMode[] modes) {
        ArrayList<MeasurementModeItem> params = new ArrayList<>();

        for (MeasurementMode mode : modes) {
            String name = mode.getFriendlyName();
            // Enum constants are compared by identity. With modes A, B, C and currentMode B, only
            // the second item is selected; no item is selected if currentMode is not in the array.
            MeasurementModeItem item = mode == currentMode ?
                    new MeasurementModeItem(mode, name, true) :
                    new MeasurementModeItem(mode, name);
            params.add(item);
        }

        return params;
    }

    public interface OnChartModeSelectedListener {
        void onChartModeSelected(MeasurementMode mode);

        void onCancelled();
    }
}
