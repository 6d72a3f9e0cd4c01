/*
 * Exposes the fragment_settings layout's views as public final fields: the exportHaloData and
 * exportTrackerData text views, the integratonsFrame container, the runnInBackgrondSwitch switch
 * and the unitsItemLayout row. It also holds a bindable SettingsViewModel. The static factories
 * obtain the binding either by inflating the layout through ViewDataBinding.inflateInternal or by
 * resolving a view already inflated from it through ViewDataBinding.bind. The shorter overloads
 * supply DataBindingUtil's default component. The model field can be read through getViewModel,
 * but it can only be set through the abstract setViewModel, so a concrete subclass decides how a
 * new model triggers rebinding.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_settings layout. The settings list.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exportHaloData;
    /**
     * Each of these view fields is final and gets its instance once, from the constructor
     * arguments.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exportTrackerData;
    @NonNull
    public final android.widget.FrameLayout integratonsFrame;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat runnInBackgrondSwitch;
    @NonNull
    public final android.widget.LinearLayout unitsItemLayout;
    // variables
    @Bindable
    protected com.selmetix.app.screens.settings.SettingsViewModel mViewModel;

    // constructor
    protected FragmentSettingsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView exportHaloData
        , androidx.appcompat.widget.AppCompatTextView exportTrackerData
        , android.widget.FrameLayout integratonsFrame
        , androidx.appcompat.widget.SwitchCompat runnInBackgrondSwitch
        , android.widget.LinearLayout unitsItemLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor stores views only and leaves mViewModel unset, so getViewModel returns
        // null until a model is given.
        this.exportHaloData = exportHaloData;
        this.exportTrackerData = exportTrackerData;
        this.integratonsFrame = integratonsFrame;
        this.runnInBackgrondSwitch = runnInBackgrondSwitch;
        this.unitsItemLayout = unitsItemLayout;
    }

    // getters and setters
    @Nullable
    public com.selmetix.app.screens.settings.SettingsViewModel getViewModel() {
        // Returns whatever was last stored, or null if nothing has been stored yet.
        return mViewModel;
    }

    /**
     * Abstract, so every concrete settings binding must supply the logic that stores the model and
     * refreshes the layout.
     */
    public abstract void setViewModel(@Nullable com.selmetix.app.screens.settings.SettingsViewModel viewModel);

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The attachToRoot flag has LayoutInflater's meaning: true adds the inflated view to root,
        // false only borrows root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (com.selmetix.app.databinding.FragmentSettingsBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentSettingsBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_settings, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and no attach leaves the root without container layout
        // parameters until the caller places it.
        return (com.selmetix.app.databinding.FragmentSettingsBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentSettingsBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_settings, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentSettingsBinding bind(@NonNull android.view.View view) {
        // Resolves the binding for an existing settings root using the default component; the view
        // must come from this same layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSettingsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_settings layout.
        return (com.selmetix.app.databinding.FragmentSettingsBinding)bind(component, view, com.selmetix.app.R.layout.fragment_settings);
    }
}
