/*
 * Declares the typed binding for activity_splash, which has no view fields and no variables, so it
 * only keeps the root. Every inflate and bind overload passes this layout id to ViewDataBinding,
 * which builds the concrete subclass.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_splash layout. The subclass does the binding.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {


    // constructor
    protected ActivitySplashBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        // No views with ids are kept, so the constructor only forwards to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.ActivitySplashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Takes the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivitySplashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_splash under root, attaching it only when attachToRoot is true, and
        // returns the binding of the new root.
        return (com.selmetix.app.databinding.ActivitySplashBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ActivitySplashBinding>inflateInternal(inflater, com.selmetix.app.R.layout.activity_splash, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ActivitySplashBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the inflated root stays detached until the caller adds it, for example
        // with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivitySplashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (com.selmetix.app.databinding.ActivitySplashBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ActivitySplashBinding>inflateInternal(inflater, com.selmetix.app.R.layout.activity_splash, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ActivitySplashBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated root using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivitySplashBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_splash layout.
        return (com.selmetix.app.databinding.ActivitySplashBinding)bind(component, view, com.selmetix.app.R.layout.activity_splash);
    }
}
