/*
 * Exposes the add-new action, header and subtitle text views and room RecyclerView of the
 * fragment_select_location layout as public final fields, and offers static factories that produce
 * the binding. The inflate overloads call ViewDataBinding.inflateInternal with the layout
 * resource. The bind overloads resolve the binding of a view already inflated from that layout.
 * The shorter forms supply DataBindingUtil's default component. The concrete subclass locates the
 * four views in the inflated tree and hands them to the constructor, so callers read them directly
 * once inflation returns. No binding variables are declared.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_select_location layout. A header and subtitle above a list of locations, and an "add new" action.
 */
public abstract class FragmentSelectLocationBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addNewButton;
    @NonNull
    public final android.widget.TextView headerTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView roomRv;
    @NonNull
    public final android.widget.TextView subtitleTv;

    // constructor
    protected FragmentSelectLocationBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView addNewButton
        , android.widget.TextView headerTv
        , androidx.recyclerview.widget.RecyclerView roomRv
        , android.widget.TextView subtitleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The four view fields are final and assigned only here, so each keeps pointing at the
        // same view instance for the binding's whole life.
        this.addNewButton = addNewButton;
        this.headerTv = headerTv;
        this.roomRv = roomRv;
        this.subtitleTv = subtitleTv;
    }

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component, which stays null unless one
        // was set through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (com.selmetix.app.databinding.FragmentSelectLocationBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentSelectLocationBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_select_location, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectLocationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container until the caller adds it somewhere.
        return (com.selmetix.app.databinding.FragmentSelectLocationBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentSelectLocationBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_select_location, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectLocationBinding bind(@NonNull android.view.View view) {
        // Use this when the layout was inflated some other way and only the binding object is
        // needed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectLocationBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_select_location layout.
        return (com.selmetix.app.databinding.FragmentSelectLocationBinding)bind(component, view, com.selmetix.app.R.layout.fragment_select_location);
    }
}
