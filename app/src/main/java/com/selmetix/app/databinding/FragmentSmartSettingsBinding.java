/*
 * Holds the seven views of the fragment_smart_settings layout that have ids, from the fan speed
 * seek bar to the save text view. Its static factory methods either inflate that layout or bind an
 * already inflated view of it. Every factory narrows the result of ViewDataBinding's
 * inflateInternal or bind to this type, keyed by the layout's resource id. Overloads without a
 * component fall back to DataBindingUtil's default component. The fields are final and set once,
 * from FragmentSmartSettingsBindingImpl's constructor.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_smart_settings layout. The optimization settings: light and fan mode pickers, the fan speed bar, reset and save.
 */
public abstract class FragmentSmartSettingsBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar fanSpedSeekBar;
    @NonNull
    public final android.widget.LinearLayout fanSpeedOptions;
    @NonNull
    public final com.selmetix.app.screens.view.ChipSelectionPicker haloLightModeSelector;
    @NonNull
    public final com.selmetix.app.screens.view.ChipSelectionPicker homePurifierFanModeSelector;
    @NonNull
    public final com.selmetix.app.screens.view.ChipSelectionPicker homePurifierLightsSelector;
    @NonNull
    public final android.widget.Button resetSettings;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView saveChanges;

    // constructor
    protected FragmentSmartSettingsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatSeekBar fanSpedSeekBar
        , android.widget.LinearLayout fanSpeedOptions
        , com.selmetix.app.screens.view.ChipSelectionPicker haloLightModeSelector
        , com.selmetix.app.screens.view.ChipSelectionPicker homePurifierFanModeSelector
        , com.selmetix.app.screens.view.ChipSelectionPicker homePurifierLightsSelector
        , android.widget.Button resetSettings
        , androidx.appcompat.widget.AppCompatTextView saveChanges
    ) {
        // ViewDataBinding keeps one observer slot per observed field counted here; the subclass
        // passes 0, as this layout watches no data.
        super(_bindingComponent, _root, _localFieldCount);
        this.fanSpedSeekBar = fanSpedSeekBar;
        this.fanSpeedOptions = fanSpeedOptions;
        this.haloLightModeSelector = haloLightModeSelector;
        this.homePurifierFanModeSelector = homePurifierFanModeSelector;
        this.homePurifierLightsSelector = homePurifierLightsSelector;
        this.resetSettings = resetSettings;
        this.saveChanges = saveChanges;
    }

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.FragmentSmartSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the new view to root at once; false uses root only for
        // layout parameters and leaves adding the view to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSmartSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource id picks which binding class inflateInternal builds, and the cast
        // then narrows it to this base type.
        return (com.selmetix.app.databinding.FragmentSmartSettingsBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentSmartSettingsBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_smart_settings, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentSmartSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent and no attaching, the returned root has no layout parameters from a
        // parent until it is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSmartSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This is the same inflation as the four-argument form with null and false fixed, for
        // callers that add the view later.
        return (com.selmetix.app.databinding.FragmentSmartSettingsBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentSmartSettingsBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_smart_settings, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentSmartSettingsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSmartSettingsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_smart_settings layout.
        return (com.selmetix.app.databinding.FragmentSmartSettingsBinding)bind(component, view, com.selmetix.app.R.layout.fragment_smart_settings);
    }
}
