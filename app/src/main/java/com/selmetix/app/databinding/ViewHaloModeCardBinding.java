/*
 * Abstract binding for the halo mode card layout. It exposes the icon background circle, a
 * LinearLayout, the mode icon and the mode label as public final fields, and holds one bindable
 * HaloModeCard holder. Static inflate and bind methods resolve to view_halo_mode_card, and the
 * library supplies the concrete subclass. setHolder is left to that subclass, while getHolder
 * returns the stored field.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the view_halo_mode_card layout. A halo mode card; the holder HaloModeCard sets the views itself.
 */
public abstract class ViewHaloModeCardBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView iconBackground;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView modeIcon;
    @NonNull
    public final android.widget.TextView modeTv;
    // variables
    @Bindable
    protected com.selmetix.app.widget.HaloModeCard mHolder;

    // constructor
    protected ViewHaloModeCardBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView iconBackground
        , android.widget.LinearLayout linearLayout
        , androidx.appcompat.widget.AppCompatImageView modeIcon
        , android.widget.TextView modeTv
    ) {
        // Passes the local field count (0 from the subclass) to size the observed-field listener
        // table, then stores the four views in constructor-argument order.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconBackground = iconBackground;
        this.linearLayout = linearLayout;
        this.modeIcon = modeIcon;
        this.modeTv = modeTv;
    }

    // getters and setters
    @Nullable
    public com.selmetix.app.widget.HaloModeCard getHolder() {
        // Null until setHolder runs. The value is read without taking a lock.
        return mHolder;
    }

    /**
     * An implementation should store the holder and flag the binding so a rebind runs.
     */
    public abstract void setHolder(@Nullable com.selmetix.app.widget.HaloModeCard holder);

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.ViewHaloModeCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewHaloModeCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_halo_mode_card, attaching it to root only if attachToRoot is true, and
        // returns the binding chosen by that layout id, so the cast holds.
        return (com.selmetix.app.databinding.ViewHaloModeCardBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ViewHaloModeCardBinding>inflateInternal(inflater, com.selmetix.app.R.layout.view_halo_mode_card, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ViewHaloModeCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewHaloModeCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root is detached and has no parent layout params.
        return (com.selmetix.app.databinding.ViewHaloModeCardBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ViewHaloModeCardBinding>inflateInternal(inflater, com.selmetix.app.R.layout.view_halo_mode_card, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ViewHaloModeCardBinding bind(@NonNull android.view.View view) {
        // The view passed in must be this layout's root, as in the two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewHaloModeCardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated view_halo_mode_card layout.
        return (com.selmetix.app.databinding.ViewHaloModeCardBinding)bind(component, view, com.selmetix.app.R.layout.view_halo_mode_card);
    }
}
