/*
 * Exposes the change-location button and room RecyclerView of the fragment_select_room layout as
 * public final fields, and holds a bindable SelectRoomViewModel that the layout's click handlers
 * use. The static factories inflate the layout through ViewDataBinding.inflateInternal or resolve
 * the binding of an existing root through ViewDataBinding.bind. The shorter overloads supply
 * DataBindingUtil's default component. The view model lives in a protected field read by
 * getViewModel, while storing it is left to the abstract setViewModel, so every write goes through
 * the concrete class's dirty marking and rebind.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_select_room layout. The room list, with "add room" and "change location" calling the view model.
 */
public abstract class FragmentSelectRoomBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView changeLocationButton;
    /**
     * Both view fields are final and set only by the constructor from the concrete class's view
     * lookup.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView roomRv;
    // variables
    @Bindable
    protected com.selmetix.app.screens.select_room.select_room.SelectRoomViewModel mViewModel;

    // constructor
    protected FragmentSelectRoomBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView changeLocationButton
        , androidx.recyclerview.widget.RecyclerView roomRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeLocationButton = changeLocationButton;
        // The constructor does not touch mViewModel, so the binding starts without a model.
        this.roomRv = roomRv;
    }

    // getters and setters
    @Nullable
    public com.selmetix.app.screens.select_room.select_room.SelectRoomViewModel getViewModel() {
        // Returns null until a view model has been stored.
        return mViewModel;
    }

    /**
     * Left abstract so the concrete binding can store the model, mark it dirty and request a
     * rebind in one place.
     */
    public abstract void setViewModel(@Nullable com.selmetix.app.screens.select_room.select_room.SelectRoomViewModel viewModel);

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The attachToRoot flag has LayoutInflater's meaning: true adds the new view to root,
        // false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (com.selmetix.app.databinding.FragmentSelectRoomBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentSelectRoomBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_select_room, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectRoomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (com.selmetix.app.databinding.FragmentSelectRoomBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentSelectRoomBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_select_room, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectRoomBinding bind(@NonNull android.view.View view) {
        // Resolves the binding of a view already inflated from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentSelectRoomBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_select_room layout.
        return (com.selmetix.app.databinding.FragmentSelectRoomBinding)bind(component, view, com.selmetix.app.R.layout.fragment_select_room);
    }
}
