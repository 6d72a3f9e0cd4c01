/*
 * Typed handle to the fragment_filter_by_device_id layout, exposing its name edit text and its
 * recycler view, with no bindable variables. A subclass supplies both view references through the
 * protected constructor. The static factories either inflate the layout through inflateInternal or
 * wrap a view already inflated from it, and all of them use this layout id.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetix.app.R;

public abstract class FragmentFilterByDeviceIdBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText nameEditText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount tells the base class how many observable sources the subclass tracks.
     */
    protected FragmentFilterByDeviceIdBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatEditText nameEditText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEditText = nameEditText;
        this.recyclerView = recyclerView;
    }

    /**
     * attachToRoot decides whether the new tree is added to root or only takes its layout
     * parameters from root.
     */
    @NonNull
    public static FragmentFilterByDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the given component straight to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static FragmentFilterByDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFilterByDeviceIdBinding>inflateInternal(inflater, R.layout.fragment_filter_by_device_id, root, attachToRoot, component);
    }

    /**
     * With no parent the result is detached, and the caller must add its root to a container.
     */
    @NonNull
    public static FragmentFilterByDeviceIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFilterByDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentFilterByDeviceIdBinding>inflateInternal(inflater, R.layout.fragment_filter_by_device_id, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new tree.
     */
    public static FragmentFilterByDeviceIdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFilterByDeviceIdBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id chooses which binding class the lookup returns, so the cast matches.
        return (FragmentFilterByDeviceIdBinding)bind(component, view, R.layout.fragment_filter_by_device_id);
    }
}
