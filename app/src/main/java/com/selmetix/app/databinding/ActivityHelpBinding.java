/*
 * Declares the typed handle for the help layout: a public RecyclerView and action Button, plus the
 * HelpViewModel slot that the subclass binds. Each inflate and bind overload without a component
 * argument fills in DataBindingUtil's default component and forwards to the matching overload.
 * That overload hands the layout id to ViewDataBinding and casts the result back to this type.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_help layout. The help screen: header, title and subtitle follow the view model's texts, the steps are a list, and the action and "no" buttons call the view model.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final android.widget.Button helpActiveButton;
    /**
     * Found by id only, since no expression in this binding sets its adapter or items, so whatever
     * fills the list is done outside the binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    @Bindable
    protected com.selmetix.app.screens.connection.help.HelpViewModel mViewModel;

    // constructor
    protected ActivityHelpBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button helpActiveButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve; the
        // subclass passes three, one per LiveData text it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.helpActiveButton = helpActiveButton;
        this.recyclerView = recyclerView;
    }

    // getters and setters
    @Nullable
    public com.selmetix.app.screens.connection.help.HelpViewModel getViewModel() {
        // Returns the last value passed to setViewModel, or null before the first call.
        return mViewModel;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind rather than updating
     * the views inline.
     */
    public abstract void setViewModel(@Nullable com.selmetix.app.screens.connection.help.HelpViewModel viewModel);

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.ActivityHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id selects this binding class; with attachToRoot true
        // the inflated views are added to root.
        return (com.selmetix.app.databinding.ActivityHelpBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ActivityHelpBinding>inflateInternal(inflater, com.selmetix.app.R.layout.activity_help, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ActivityHelpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the layout root's layout parameters are not resolved against
        // any container and nothing is attached.
        return (com.selmetix.app.databinding.ActivityHelpBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ActivityHelpBinding>inflateInternal(inflater, com.selmetix.app.R.layout.activity_help, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ActivityHelpBinding bind(@NonNull android.view.View view) {
        // Same as the two-argument bind with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityHelpBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_help layout.
        return (com.selmetix.app.databinding.ActivityHelpBinding)bind(component, view, com.selmetix.app.R.layout.activity_help);
    }
}
