/*
 * Gives typed access to the one view of the room row layout and creates or attaches bindings for
 * it. Every inflate and bind overload ends in a ViewDataBinding call that carries
 * R.layout.view_halo_room_row. The library builds the binding class registered for that layout id,
 * and the result is cast back to this type. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, so the real work is
 * done in just those two. Subclasses pass in the card view they have already found, and the
 * constructor keeps it in a final field.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the view_halo_room_row layout. A room row holding one DeviceLocationCard.
 */
public abstract class ViewHaloRoomRowBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final com.selmetix.app.widget.DeviceLocationCard deviceLocation;

    // constructor
    protected ViewHaloRoomRowBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.selmetix.app.widget.DeviceLocationCard deviceLocation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once after the super call, so the card reference stays the same for the life of
        // the binding.
        this.deviceLocation = deviceLocation;
    }

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.ViewHaloRoomRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewHaloRoomRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, LayoutInflater ignores attachToRoot. With a root and attachToRoot
        // false, the root only supplies layout params and the row is not added to it.
        return (com.selmetix.app.databinding.ViewHaloRoomRowBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ViewHaloRoomRowBinding>inflateInternal(inflater, com.selmetix.app.R.layout.view_halo_room_row, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ViewHaloRoomRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewHaloRoomRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the row is inflated detached and without parent
        // layout params; the caller must add it to a container.
        return (com.selmetix.app.databinding.ViewHaloRoomRowBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ViewHaloRoomRowBinding>inflateInternal(inflater, com.selmetix.app.R.layout.view_halo_room_row, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ViewHaloRoomRowBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewHaloRoomRowBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated view_halo_room_row layout.
        return (com.selmetix.app.databinding.ViewHaloRoomRowBinding)bind(component, view, com.selmetix.app.R.layout.view_halo_room_row);
    }
}
