/*
 * Exposes the cancel button and chart-mode RecyclerView of the fragment_select_measurement_mode
 * layout as public final fields, and offers static factories that produce the binding. Inflating
 * goes through ViewDataBinding.inflateInternal with this layout's resource id. Binding to an
 * existing view goes through ViewDataBinding.bind, which only accepts a root inflated from this
 * same layout. The overloads without a component use DataBindingUtil's default one. No binding
 * variables are declared, so the fragment wires the views itself after obtaining the binding.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_select_measurement_mode layout. The list of chart modes and a cancel button.
 */
public abstract class FragmentSelectMeasurementModeBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView chartModeRv;

    // constructor
    protected FragmentSelectMeasurementModeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnCancel
        , androidx.recyclerview.widget.RecyclerView chartModeRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both views come from the concrete class's lookup by id and are stored once; they are
        // never reassigned.
        this.btnCancel = btnCancel;
        this.chartModeRv = chartModeRv;
    }

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectMeasurementModeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The attachToRoot flag keeps LayoutInflater's meaning: true adds the new view to root,
        // false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectMeasurementModeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (com.selmetix.app.databinding.FragmentSelectMeasurementModeBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentSelectMeasurementModeBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_select_measurement_mode, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectMeasurementModeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectMeasurementModeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent means the inflated root carries no container layout parameters.
        return (com.selmetix.app.databinding.FragmentSelectMeasurementModeBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentSelectMeasurementModeBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_select_measurement_mode, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectMeasurementModeBinding bind(@NonNull android.view.View view) {
        // Resolves the binding for a view inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectMeasurementModeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_select_measurement_mode layout.
        return (com.selmetix.app.databinding.FragmentSelectMeasurementModeBinding)bind(component, view, com.selmetix.app.R.layout.fragment_select_measurement_mode);
    }
}
