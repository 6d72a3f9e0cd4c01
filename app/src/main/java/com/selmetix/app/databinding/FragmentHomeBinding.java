/*
 * Holds the fragment_home views as public final fields, each set once in the constructor, plus a
 * HomeViewModel variable, and offers static factories to inflate or bind the layout. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads, which call inflateInternal or bind with R.layout.fragment_home. This class only keeps
 * mViewModel and its getter; how the view model reaches the views is left to the concrete class.
 */
package com.selmetix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_home layout, holding a HomeViewModel. The subclass does the binding.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final com.google.android.material.card.MaterialCardView airIdCard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView airIdDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView airIdIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView airIdTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton aqiBtn;
    @NonNull
    public final android.widget.LinearLayout buttonGroup;
    /**
     * devicePager is the androidx.viewpager ViewPager, not ViewPager2, so paging code must use
     * that older API.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager devicePager;
    @NonNull
    public final android.widget.TextView deviceTv;
    @NonNull
    public final android.widget.TextView errorTv;
    @NonNull
    public final android.view.View gradientView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView helpBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftBtn;
    @NonNull
    public final android.widget.LinearLayout mainAqiLayout;
    @NonNull
    public final android.widget.LinearLayout networkErrorLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton pm25Btn;
    @NonNull
    public final android.widget.TextView primaryAqiTv;
    @NonNull
    public final android.widget.TextView retryBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightBtn;
    @NonNull
    public final android.widget.TextView secondaryAqiTv;
    @NonNull
    public final android.widget.TextView sensedByTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton wyndScoreBtn;
    // variables
    @Bindable
    protected com.selmetix.app.screens.tabs.home.HomeViewModel mViewModel;

    // constructor
    protected FragmentHomeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView airIdCard
        , androidx.appcompat.widget.AppCompatTextView airIdDescription
        , androidx.appcompat.widget.AppCompatImageView airIdIcon
        , androidx.appcompat.widget.AppCompatTextView airIdTitle
        , androidx.appcompat.widget.AppCompatButton aqiBtn
        , android.widget.LinearLayout buttonGroup
        , androidx.viewpager.widget.ViewPager devicePager
        , android.widget.TextView deviceTv
        , android.widget.TextView errorTv
        , android.view.View gradientView
        , androidx.appcompat.widget.AppCompatImageView helpBtn
        , androidx.appcompat.widget.AppCompatImageView leftBtn
        , android.widget.LinearLayout mainAqiLayout
        , android.widget.LinearLayout networkErrorLayout
        , androidx.appcompat.widget.AppCompatButton pm25Btn
        , android.widget.TextView primaryAqiTv
        , android.widget.TextView retryBtn
        , androidx.appcompat.widget.AppCompatImageView rightBtn
        , android.widget.TextView secondaryAqiTv
        , android.widget.TextView sensedByTv
        , androidx.appcompat.widget.AppCompatButton wyndScoreBtn
    ) {
        // _localFieldCount goes to ViewDataBinding and sizes its table of observed fields. The
        // views must arrive in parameter order. aqiBtn, pm25Btn and wyndScoreBtn share one type,
        // and several other parameters share TextView or LinearLayout, so swapping two of them
        // still compiles but wires the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.airIdCard = airIdCard;
        this.airIdDescription = airIdDescription;
        this.airIdIcon = airIdIcon;
        this.airIdTitle = airIdTitle;
        this.aqiBtn = aqiBtn;
        this.buttonGroup = buttonGroup;
        this.devicePager = devicePager;
        this.deviceTv = deviceTv;
        this.errorTv = errorTv;
        this.gradientView = gradientView;
        this.helpBtn = helpBtn;
        this.leftBtn = leftBtn;
        this.mainAqiLayout = mainAqiLayout;
        this.networkErrorLayout = networkErrorLayout;
        this.pm25Btn = pm25Btn;
        this.primaryAqiTv = primaryAqiTv;
        this.retryBtn = retryBtn;
        this.rightBtn = rightBtn;
        this.secondaryAqiTv = secondaryAqiTv;
        this.sensedByTv = sensedByTv;
        this.wyndScoreBtn = wyndScoreBtn;
    }

    // getters and setters
    @Nullable
    public com.selmetix.app.screens.tabs.home.HomeViewModel getViewModel() {
        // Returns the field as it stands, which is null when no view model has been stored.
        return mViewModel;
    }

    /**
     * getViewModel reads mViewModel, so an implementation has to store the value there for the
     * getter to see it.
     */
    public abstract void setViewModel(@Nullable com.selmetix.app.screens.tabs.home.HomeViewModel viewModel);

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so binding adapters come from DataBindingUtil's global
        // setting.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_home with root as parent; when attachToRoot is true the new
        // view is also added to root.
        return (com.selmetix.app.databinding.FragmentHomeBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentHomeBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_home, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root and false mean the view gets no layout parameters from a parent.
        return (com.selmetix.app.databinding.FragmentHomeBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.FragmentHomeBinding>inflateInternal(inflater, com.selmetix.app.R.layout.fragment_home, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.FragmentHomeBinding bind(@NonNull android.view.View view) {
        // Attaches to an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_home layout.
        return (com.selmetix.app.databinding.FragmentHomeBinding)bind(component, view, com.selmetix.app.R.layout.fragment_home);
    }
}
