/*
 * Base for the fragment_recycler layout binding: it exposes the layout's single RecyclerView and
 * the static factories that create or attach the binding. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_recycler, and both bind overloads end in the
 * three-argument bind for the same layout. The overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_recycler layout. A plain list.
 */
public abstract class FragmentRecyclerBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    // constructor
    protected FragmentRecyclerBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // _localFieldCount passes straight to ViewDataBinding; the concrete class shown passes 0
        // because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.FragmentRecyclerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component decides which binding adapters apply during inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentRecyclerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added to it.
        return (com.selmetix.app.databinding.FragmentRecyclerBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentRecyclerBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_recycler, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentRecyclerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Goes through the overload below with a null parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentRecyclerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is unattached and the
        // caller must add it.
        return (com.selmetix.app.databinding.FragmentRecyclerBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentRecyclerBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_recycler, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentRecyclerBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentRecyclerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_recycler layout.
        return (com.selmetix.app.databinding.FragmentRecyclerBinding)bind(component, view, com.selmetix.app.R.layout.fragment_recycler);
    }
}
