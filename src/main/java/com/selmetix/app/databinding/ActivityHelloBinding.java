/*
 * Declares the typed binding for the activity_hello layout: six views are exposed as public final
 * fields, and the onboarding hello view model is held for a subclass to bind. The static inflate
 * and bind methods create an instance, either by inflating that layout or by attaching to an
 * existing view tree. The overloads without a component pass DataBindingUtil's default component.
 * setViewModel is abstract, so the concrete subclass decides how a new view model leads to
 * rebinding.
 */
package com.selmetix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetix.app.screens.onboarding.hello.OnboardingHelloViewModel;

public abstract class ActivityHelloBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final RecyclerView devicesRecyclerView;
    @NonNull
    public final TextView helloDescriptionText;
    @NonNull
    public final TextView helloTitle;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final AppCompatTextView positiveButton;
    @NonNull
    public final View root;
    // variables
    @Bindable
    protected OnboardingHelloViewModel mViewModel;

    // constructor
    protected ActivityHelloBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView devicesRecyclerView
        , TextView helloDescriptionText
        , TextView helloTitle
        , Button negativeButton
        , AppCompatTextView positiveButton
        , View root
    ) {
        // _localFieldCount is how many observed slots the subclass uses; it is passed through to
        // ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.devicesRecyclerView = devicesRecyclerView;
        this.helloDescriptionText = helloDescriptionText;
        this.helloTitle = helloTitle;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.root = root;
    }

    // getters and setters
    @Nullable
    public com.selmetix.app.screens.onboarding.hello.OnboardingHelloViewModel getViewModel() {
        // Returns the last view model stored in mViewModel, or null before any is set.
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable com.selmetix.app.screens.onboarding.hello.OnboardingHelloViewModel viewModel);

    // static methods
    @NonNull
    public static com.selmetix.app.databinding.ActivityHelloBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the inflated views are not added to root, which then only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityHelloBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (com.selmetix.app.databinding.ActivityHelloBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ActivityHelloBinding>inflateInternal(inflater, com.selmetix.app.R.layout.activity_hello, root, attachToRoot, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ActivityHelloBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityHelloBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new root view gets no layout parameters from a
        // container.
        return (com.selmetix.app.databinding.ActivityHelloBinding)androidx.databinding.ViewDataBinding.<com.selmetix.app.databinding.ActivityHelloBinding>inflateInternal(inflater, com.selmetix.app.R.layout.activity_hello, null, false, component);
    }
    @NonNull
    public static com.selmetix.app.databinding.ActivityHelloBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static com.selmetix.app.databinding.ActivityHelloBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated activity_hello view tree instead of inflating a new one.
        return (com.selmetix.app.databinding.ActivityHelloBinding)bind(component, view, com.selmetix.app.R.layout.activity_hello);
    }
}
