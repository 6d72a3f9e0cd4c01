/*
 * Declares the typed handle for the onboarding screen shown when there are no devices. It holds an
 * OnboardingNoDevicesViewModel and exposes no views as fields. Each inflate and bind overload
 * without a component fills in DataBindingUtil's default component and forwards. The other
 * overloads give ViewDataBinding the activity_onboarding_no_devices layout id and cast the result
 * back.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_onboarding_no_devices layout, holding a OnboardingNoDevicesViewModel. The subclass does the binding.
 */
public abstract class ActivityOnboardingNoDevicesBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.selmetix.app.screens.onboarding.no_devices.OnboardingNoDevicesViewModel mViewModel;

    // constructor
    protected ActivityOnboardingNoDevicesBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        // With no view parameters, this constructor only forwards the component, root and
        // observable slot count.
        super(_bindingComponent, _root, _localFieldCount);
    }

    // getters and setters
    @Nullable
    public com.selmetix.app.screens.onboarding.no_devices.OnboardingNoDevicesViewModel getViewModel() {
        // Null until setViewModel is first called.
        return mViewModel;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.selmetix.app.screens.onboarding.no_devices.OnboardingNoDevicesViewModel viewModel);

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.ActivityOnboardingNoDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Equivalent to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityOnboardingNoDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id selects this binding class; with attachToRoot true
        // the inflated views are added to root.
        return (com.selmetix.app.databinding.ActivityOnboardingNoDevicesBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ActivityOnboardingNoDevicesBinding>inflateInternal(inflater, com.selmetix.app.R.layout.activity_onboarding_no_devices, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ActivityOnboardingNoDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityOnboardingNoDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the layout root's parameters are not resolved against any container,
        // and nothing is attached.
        return (com.selmetix.app.databinding.ActivityOnboardingNoDevicesBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ActivityOnboardingNoDevicesBinding>inflateInternal(inflater, com.selmetix.app.R.layout.activity_onboarding_no_devices, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ActivityOnboardingNoDevicesBinding bind(@NonNull android.view.View view) {
        // Uses the default component; the two-argument bind states what the view must be.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityOnboardingNoDevicesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_onboarding_no_devices layout.
        return (com.selmetix.app.databinding.ActivityOnboardingNoDevicesBinding)bind(component, view, com.selmetix.app.R.layout.activity_onboarding_no_devices);
    }
}
