/*
 * Declares the typed binding for activity_registration, with final references to its eleven views
 * that have ids plus a RegistrationViewModel variable. Every inflate and bind overload passes this
 * layout id to ViewDataBinding, which builds the concrete subclass. That subclass passes the
 * mapped views into the constructor and implements setViewModel. This class just holds the views
 * and the last view model. Screen code can reach the views through these public fields instead of
 * looking them up by id.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_registration layout, holding a RegistrationViewModel. The subclass does the binding.
 */
public abstract class ActivityRegistrationBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnRegister;
    /**
     * etEmail and etPassword are the editors themselves, held separately from the TextInputLayout
     * fields below.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etEmail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPassword;
    @NonNull
    public final android.widget.ImageView imageView5;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.RelativeLayout passwordContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView passwordIcCheck;
    /**
     * TextInputLayout comes from the Material components library, which the app must include for
     * this class to load.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayoutEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayoutPassword;
    @NonNull
    public final android.widget.TextView tvTerms;
    @NonNull
    public final android.widget.TextView tvWelcome;
    // variables
    @Bindable
    protected com.selmetix.app.screens.authorization.registration.RegistrationViewModel mViewModel;

    // constructor
    protected ActivityRegistrationBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnRegister
        , androidx.appcompat.widget.AppCompatEditText etEmail
        , androidx.appcompat.widget.AppCompatEditText etPassword
        , android.widget.ImageView imageView5
        , android.widget.ImageView ivLogo
        , android.widget.RelativeLayout passwordContainer
        , androidx.appcompat.widget.AppCompatImageView passwordIcCheck
        , com.google.android.material.textfield.TextInputLayout textInputLayoutEmail
        , com.google.android.material.textfield.TextInputLayout textInputLayoutPassword
        , android.widget.TextView tvTerms
        , android.widget.TextView tvWelcome
    ) {
        // Each argument is stored as given. All eleven are passed by position and several share a
        // type, such as etEmail and etPassword, so a swapped order in the subclass call would
        // still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.imageView5 = imageView5;
        this.ivLogo = ivLogo;
        this.passwordContainer = passwordContainer;
        this.passwordIcCheck = passwordIcCheck;
        this.textInputLayoutEmail = textInputLayoutEmail;
        this.textInputLayoutPassword = textInputLayoutPassword;
        this.tvTerms = tvTerms;
        this.tvWelcome = tvWelcome;
    }

    // getters and setters
    @Nullable
    public com.selmetix.app.screens.authorization.registration.RegistrationViewModel getViewModel() {
        // Null until setViewModel is first called.
        return mViewModel;
    }

    /**
     * The subclass records the model and schedules a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.selmetix.app.screens.authorization.registration.RegistrationViewModel viewModel);

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.ActivityRegistrationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityRegistrationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_registration into root, adding it there only if attachToRoot is true,
        // and returns the binding of the new root view.
        return (com.selmetix.app.databinding.ActivityRegistrationBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ActivityRegistrationBinding>inflateInternal(inflater, com.selmetix.app.R.layout.activity_registration, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ActivityRegistrationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the new root is not attached and the caller must add it to the
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityRegistrationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (com.selmetix.app.databinding.ActivityRegistrationBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ActivityRegistrationBinding>inflateInternal(inflater, com.selmetix.app.R.layout.activity_registration, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ActivityRegistrationBinding bind(@NonNull android.view.View view) {
        // Binds an existing root with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityRegistrationBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_registration layout.
        return (com.selmetix.app.databinding.ActivityRegistrationBinding)bind(component, view, com.selmetix.app.R.layout.activity_registration);
    }
}
