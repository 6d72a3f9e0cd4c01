/*
 * Declares the typed handle for the main layout: five bottom navigation items, the dialog
 * FrameLayout and the ViewPager, each a public final field, plus the MainActivityViewModel slot
 * that the subclass binds. Each inflate and bind overload without a component fills in
 * DataBindingUtil's default component and forwards. The other overloads pass the activity_main
 * layout id to ViewDataBinding and cast the result to this type.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_main layout. The main screen: the pager of tabs, the bottom navigation items (a tap selects the page in the view model) and the dialog container.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final com.selmetix.app.widget.BottomNavigationItem bottomDevices;
    /**
     * Each navigation item gets a click listener in the subclass; a tap selects a fixed page index
     * through the view model.
     */
    @NonNull
    public final com.selmetix.app.widget.BottomNavigationItem bottomHome;
    @NonNull
    public final com.selmetix.app.widget.BottomNavigationItem bottomInsights;
    @NonNull
    public final com.selmetix.app.widget.BottomNavigationItem bottomOutside;
    @NonNull
    public final com.selmetix.app.widget.BottomNavigationItem bottomProfile;
    /**
     * Found by id only; nothing in this binding adds children to it.
     */
    @NonNull
    public final android.widget.FrameLayout dialogContainer;
    /**
     * Found by id only; nothing in this binding sets the pager's adapter or current item.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPagerMain;
    // variables
    @Bindable
    protected com.selmetix.app.MainActivityViewModel mViewModel;

    // constructor
    protected ActivityMainBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.selmetix.app.widget.BottomNavigationItem bottomDevices
        , com.selmetix.app.widget.BottomNavigationItem bottomHome
        , com.selmetix.app.widget.BottomNavigationItem bottomInsights
        , com.selmetix.app.widget.BottomNavigationItem bottomOutside
        , com.selmetix.app.widget.BottomNavigationItem bottomProfile
        , android.widget.FrameLayout dialogContainer
        , androidx.viewpager.widget.ViewPager viewPagerMain
    ) {
        // The subclass passes zero here because no observable values are bound on this screen.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDevices = bottomDevices;
        this.bottomHome = bottomHome;
        this.bottomInsights = bottomInsights;
        this.bottomOutside = bottomOutside;
        this.bottomProfile = bottomProfile;
        this.dialogContainer = dialogContainer;
        this.viewPagerMain = viewPagerMain;
    }

    // getters and setters
    @Nullable
    public com.selmetix.app.MainActivityViewModel getViewModel() {
        // Null until setViewModel is first called; taps on the navigation items do nothing while
        // it is null.
        return mViewModel;
    }

    /**
     * Implementations store the model, set its dirty bit and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.selmetix.app.MainActivityViewModel viewModel);

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id selects this binding class; with attachToRoot true
        // the inflated views are added to root.
        return (com.selmetix.app.databinding.ActivityMainBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ActivityMainBinding>inflateInternal(inflater, com.selmetix.app.R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the layout root's parameters are not resolved against any container.
        return (com.selmetix.app.databinding.ActivityMainBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ActivityMainBinding>inflateInternal(inflater, com.selmetix.app.R.layout.activity_main, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ActivityMainBinding bind(@NonNull android.view.View view) {
        // Same as the two-argument bind with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_main layout.
        return (com.selmetix.app.databinding.ActivityMainBinding)bind(component, view, com.selmetix.app.R.layout.activity_main);
    }
}
