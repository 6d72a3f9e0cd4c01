/*
 * Binding base for a layout that exposes no views, so it declares no view fields and its
 * constructor only forwards the component, root and field count. The static methods give the same
 * inflate and bind entry points as other bindings, each resolving to R.layout.view_menu_object.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * delegate.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the view_menu_object layout. An empty layout; no code reads its views.
 */
public abstract class ViewMenuObjectBinding extends ViewDataBinding {


    // constructor
    protected ViewMenuObjectBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        // Nothing beyond the super call is needed, since no view references are kept; the root is
        // still reachable through getRoot().
        super(_bindingComponent, _root, _localFieldCount);
    }

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.ViewMenuObjectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewMenuObjectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type after the library builds the binding registered for this
        // layout id.
        return (com.selmetix.app.databinding.ViewMenuObjectBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ViewMenuObjectBinding>inflateInternal(inflater, com.selmetix.app.R.layout.view_menu_object, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ViewMenuObjectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewMenuObjectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the root detached, so callers must attach it themselves.
        return (com.selmetix.app.databinding.ViewMenuObjectBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ViewMenuObjectBinding>inflateInternal(inflater, com.selmetix.app.R.layout.view_menu_object, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ViewMenuObjectBinding bind(@NonNull android.view.View view) {
        // The default component may be null if none was set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewMenuObjectBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated view_menu_object layout.
        return (com.selmetix.app.databinding.ViewMenuObjectBinding)bind(component, view, com.selmetix.app.R.layout.view_menu_object);
    }
}
