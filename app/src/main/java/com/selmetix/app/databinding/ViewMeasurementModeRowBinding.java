/*
 * Holds the check mark image, the panel RelativeLayout and the name TextView of the measurement
 * mode row. It also supplies the ways to inflate that layout or wrap an existing one. Calls flow
 * from the default-component overloads into the deprecated ones, and from there into
 * ViewDataBinding.inflateInternal or bind with R.layout.view_measurement_mode_row. The cast on
 * each result relies on the library mapping that layout id to a subclass of this type.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the view_measurement_mode_row layout. A chart mode row: name and check mark.
 */
public abstract class ViewMeasurementModeRowBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final android.widget.ImageView checkIv;
    /**
     * The panel is a child inside the row, not the row root; the root is a separate FrameLayout
     * held by the subclass.
     */
    @NonNull
    public final android.widget.RelativeLayout panelLayout;
    @NonNull
    public final android.widget.TextView typeTv;

    // constructor
    protected ViewMeasurementModeRowBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView checkIv
        , android.widget.RelativeLayout panelLayout
        , android.widget.TextView typeTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIv = checkIv;
        this.panelLayout = panelLayout;
        this.typeTv = typeTv;
    }

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.ViewMeasurementModeRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers that never set one take the same path
        // as the explicit overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewMeasurementModeRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the parent with attachToRoot false gives the row that parent's layout params but
        // leaves it unattached. Passing true adds it to the parent immediately.
        return (com.selmetix.app.databinding.ViewMeasurementModeRowBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ViewMeasurementModeRowBinding>inflateInternal(inflater, com.selmetix.app.R.layout.view_measurement_mode_row, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ViewMeasurementModeRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewMeasurementModeRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, LayoutInflater creates no layout params for the root, so the row's
        // layout_width and layout_height attributes are dropped until it is added to a container.
        return (com.selmetix.app.databinding.ViewMeasurementModeRowBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ViewMeasurementModeRowBinding>inflateInternal(inflater, com.selmetix.app.R.layout.view_measurement_mode_row, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ViewMeasurementModeRowBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewMeasurementModeRowBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated view_measurement_mode_row layout.
        return (com.selmetix.app.databinding.ViewMeasurementModeRowBinding)bind(component, view, com.selmetix.app.R.layout.view_measurement_mode_row);
    }
}
