/*
 * Declares the typed binding for the activity_recover_password layout, which holds one FrameLayout
 * field, container, and a RecoverPasswordViewModel variable. Every static inflate and bind
 * overload passes this layout's id to ViewDataBinding, which builds the concrete subclass. That
 * subclass implements setViewModel and does the binding work. This class only keeps the view field
 * and the last view model given.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_recover_password layout. Password recovery: only the container its steps are shown in.
 */
public abstract class ActivityRecoverPasswordBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final android.widget.FrameLayout container;
    // variables
    @Bindable
    protected com.selmetix.app.screens.recover_password.RecoverPasswordViewModel mViewModel;

    // constructor
    protected ActivityRecoverPasswordBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout container
    ) {
        // The container reference is fixed at construction, so a later layout change cannot swap
        // it. The subclass takes it from the view array it mapped from the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    // getters and setters
    @Nullable
    public com.selmetix.app.screens.recover_password.RecoverPasswordViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before the first call.
        return mViewModel;
    }

    /**
     * The subclass stores the model in mViewModel, marks it changed and requests a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable com.selmetix.app.screens.recover_password.RecoverPasswordViewModel viewModel);

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.ActivityRecoverPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component DataBindingUtil currently holds as its default, which is null unless
        // one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityRecoverPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_recover_password into root, attaching it there only
        // when attachToRoot is true, and returns the binding for the new root view.
        return (com.selmetix.app.databinding.ActivityRecoverPasswordBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ActivityRecoverPasswordBinding>inflateInternal(inflater, com.selmetix.app.R.layout.activity_recover_password, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ActivityRecoverPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the inflated root is left unattached for the caller to add.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityRecoverPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (com.selmetix.app.databinding.ActivityRecoverPasswordBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ActivityRecoverPasswordBinding>inflateInternal(inflater, com.selmetix.app.R.layout.activity_recover_password, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ActivityRecoverPasswordBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated root with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityRecoverPasswordBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_recover_password layout.
        return (com.selmetix.app.databinding.ActivityRecoverPasswordBinding)bind(component, view, com.selmetix.app.R.layout.activity_recover_password);
    }
}
