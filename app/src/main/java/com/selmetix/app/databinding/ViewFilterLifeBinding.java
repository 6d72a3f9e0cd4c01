/*
 * Abstract binding for the filter-life layout. It exposes the progress bar as a public field and
 * holds one bindable variable, a FilterLifeView holder. Static inflate and bind methods resolve to
 * the view_filter_life layout, and the library returns the concrete subclass for it. Subclasses
 * must implement setHolder, while getHolder reads the stored field directly.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the view_filter_life layout. The filter life gauge; the holder FilterLifeView moves the bar itself.
 */
public abstract class ViewFilterLifeBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final android.widget.ProgressBar progressBar;
    // variables
    @Bindable
    protected com.selmetix.app.widget.FilterLifeView mHolder;

    // constructor
    protected ViewFilterLifeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
    ) {
        // The local field count from the subclass (0) sizes the observed-field listener table. The
        // bar is then kept so callers can reach it directly.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    // getters and setters
    @Nullable
    public com.selmetix.app.widget.FilterLifeView getHolder() {
        // Returns whatever the last setHolder call stored, or null before any call. The read takes
        // no lock.
        return mHolder;
    }

    /**
     * An implementation is expected to store the holder and mark the binding dirty so a pass is
     * scheduled.
     */
    public abstract void setHolder(@Nullable com.selmetix.app.widget.FilterLifeView holder);

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.ViewFilterLifeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewFilterLifeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_filter_life, attaching it to root only when attachToRoot
        // is true, and returns the binding the layout id maps to. That is why the cast succeeds.
        return (com.selmetix.app.databinding.ViewFilterLifeBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ViewFilterLifeBinding>inflateInternal(inflater, com.selmetix.app.R.layout.view_filter_life, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ViewFilterLifeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewFilterLifeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach flag return a detached root with no parent layout
        // params.
        return (com.selmetix.app.databinding.ViewFilterLifeBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ViewFilterLifeBinding>inflateInternal(inflater, com.selmetix.app.R.layout.view_filter_life, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ViewFilterLifeBinding bind(@NonNull android.view.View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewFilterLifeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated view_filter_life layout.
        return (com.selmetix.app.databinding.ViewFilterLifeBinding)bind(component, view, com.selmetix.app.R.layout.view_filter_life);
    }
}
