/*
 * Abstract binding for the settings row layout. It exposes the title text, the circle image and
 * the start icon as public final fields, and offers static inflate and bind methods tied to the
 * item_settings layout id. The data binding library picks the concrete subclass from that layout
 * id. The overloads without a component argument fill in the default component from
 * DataBindingUtil before delegating.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the item_settings layout. A settings row: a circled icon and a title.
 */
public abstract class ItemSettingsBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemText;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView startCircle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView startIcon;

    // constructor
    protected ItemSettingsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView itemText
        , de.hdodenhof.circleimageview.CircleImageView startCircle
        , androidx.appcompat.widget.AppCompatImageView startIcon
    ) {
        // The local field count (0 from the subclass) sizes the base class's table of
        // observed-field listeners. The views are then kept as final fields, so callers reach them
        // without findViewById.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemText = itemText;
        this.startCircle = startCircle;
        this.startIcon = startIcon;
    }

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.ItemSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app has set one, to
        // the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ItemSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_settings under root, attaching it only when attachToRoot
        // is true, and returns the binding created for that layout. The cast holds because the
        // layout id decides the binding type.
        return (com.selmetix.app.databinding.ItemSettingsBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ItemSettingsBinding>inflateInternal(inflater, com.selmetix.app.R.layout.item_settings, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ItemSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ItemSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the root is returned detached and gets no
        // layout params from a parent.
        return (com.selmetix.app.databinding.ItemSettingsBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ItemSettingsBinding>inflateInternal(inflater, com.selmetix.app.R.layout.item_settings, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ItemSettingsBinding bind(@NonNull android.view.View view) {
        // Same as the two-argument form, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ItemSettingsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated item_settings layout.
        return (com.selmetix.app.databinding.ItemSettingsBinding)bind(component, view, com.selmetix.app.R.layout.item_settings);
    }
}
