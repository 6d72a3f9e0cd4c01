/*
 * Holds the three SwitchCompat views of the fragment_settings_notification layout and offers
 * static ways to get a binding, either by inflating a new copy of the layout or by binding a view
 * already inflated from it. Every overload ends in inflateInternal or bind on ViewDataBinding with
 * this layout's resource id. The overloads without a component argument pass DataBindingUtil's
 * default component. FragmentSettingsNotificationBindingImpl fills the three fields through the
 * constructor.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_settings_notification layout. The three notification switches.
 */
public abstract class FragmentSettingsNotificationBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat airQuality;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat filterLife;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat promotion;

    // constructor
    protected FragmentSettingsNotificationBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.SwitchCompat airQuality
        , androidx.appcompat.widget.SwitchCompat filterLife
        , androidx.appcompat.widget.SwitchCompat promotion
    ) {
        // The local field count passes through to ViewDataBinding, which keeps one observer slot
        // per observed field; FragmentSettingsNotificationBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.airQuality = airQuality;
        this.filterLife = filterLife;
        this.promotion = promotion;
    }

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.FragmentSettingsNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself; with true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSettingsNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource id decides which binding class inflateInternal builds, and the cast
        // narrows it to this base type.
        return (com.selmetix.app.databinding.FragmentSettingsNotificationBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentSettingsNotificationBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_settings_notification, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentSettingsNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a parent until it is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSettingsNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (com.selmetix.app.databinding.FragmentSettingsNotificationBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentSettingsNotificationBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_settings_notification, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentSettingsNotificationBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSettingsNotificationBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_settings_notification layout.
        return (com.selmetix.app.databinding.FragmentSettingsNotificationBinding)bind(component, view, com.selmetix.app.R.layout.fragment_settings_notification);
    }
}
