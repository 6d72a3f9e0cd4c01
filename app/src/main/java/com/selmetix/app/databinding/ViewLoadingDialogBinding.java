/*
 * Exposes the four views of the loading dialog layout as final public fields and offers the
 * inflate and bind entry points for it. The three-argument inflate, the one-argument inflate and
 * the one-argument bind each fill in DataBindingUtil.getDefaultComponent() and forward to their
 * deprecated counterparts. Those counterparts hand R.layout.view_loading_dialog to
 * ViewDataBinding. The concrete subclass finds the views by id and passes them in constructor
 * order: close button, spinner, OK button, text.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the view_loading_dialog layout. The loading dialog: spinner, text, OK and close.
 */
public abstract class ViewLoadingDialogBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final android.widget.ImageView closeBtn;
    @NonNull
    public final android.widget.ProgressBar loadingSpinner;
    @NonNull
    public final android.widget.Button okButton;
    @NonNull
    public final android.widget.TextView text;

    // constructor
    protected ViewLoadingDialogBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView closeBtn
        , android.widget.ProgressBar loadingSpinner
        , android.widget.Button okButton
        , android.widget.TextView text
    ) {
        // Each final field is set exactly once here, after the super call, so the view references
        // never change for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.loadingSpinner = loadingSpinner;
        this.okButton = okButton;
        this.text = text;
    }

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.ViewLoadingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewLoadingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns whatever binding the library builds for this layout id, cast to this type. With
        // a root and attachToRoot true, the dialog content is added to that root at once.
        return (com.selmetix.app.databinding.ViewLoadingDialogBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ViewLoadingDialogBinding>inflateInternal(inflater, com.selmetix.app.R.layout.view_loading_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ViewLoadingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewLoadingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the returned root detached, with no parent layout params,
        // until a caller adds it somewhere.
        return (com.selmetix.app.databinding.ViewLoadingDialogBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ViewLoadingDialogBinding>inflateInternal(inflater, com.selmetix.app.R.layout.view_loading_dialog, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ViewLoadingDialogBinding bind(@NonNull android.view.View view) {
        // The default component is whatever was set globally on DataBindingUtil, and it is null
        // when none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ViewLoadingDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated view_loading_dialog layout.
        return (com.selmetix.app.databinding.ViewLoadingDialogBinding)bind(component, view, com.selmetix.app.R.layout.view_loading_dialog);
    }
}
