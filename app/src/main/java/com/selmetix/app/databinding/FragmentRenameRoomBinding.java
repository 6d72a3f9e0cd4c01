/*
 * Turns the fragment_rename_room layout into a typed binding object, either by inflating the
 * layout or by looking up the binding of a view already inflated from it. Every public factory
 * ends in one of two ViewDataBinding helpers: inflateInternal, which inflates the layout resource
 * and returns its binding, or bind, which resolves the binding for an existing root. The shorter
 * overloads fill in DataBindingUtil's default component, so callers normally pass only an inflater
 * or a view. The layout yields no view fields and no variables, so the binding carries only its
 * root.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_rename_room layout. An empty layout; no code reads its views.
 */
public abstract class FragmentRenameRoomBinding extends ViewDataBinding {


    // constructor
    protected FragmentRenameRoomBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        // The local field count sizes the base class's table of observed fields; the concrete
        // class passes zero, so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
    }

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.FragmentRenameRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentRenameRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters for the new view.
        return (com.selmetix.app.databinding.FragmentRenameRoomBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentRenameRoomBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_rename_room, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentRenameRoomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentRenameRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false means the root gets no layout parameters from a
        // container until the caller adds it somewhere.
        return (com.selmetix.app.databinding.FragmentRenameRoomBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentRenameRoomBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_rename_room, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentRenameRoomBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentRenameRoomBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_rename_room layout.
        return (com.selmetix.app.databinding.FragmentRenameRoomBinding)bind(component, view, com.selmetix.app.R.layout.fragment_rename_room);
    }
}
