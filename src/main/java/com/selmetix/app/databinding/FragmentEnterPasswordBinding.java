/*
 * Declares the typed handle to the fragment_enter_password layout. It holds five public view
 * references that a subclass passes in through the protected constructor, plus a bindable
 * EnterPasswordViewModel slot. Its static factories either inflate the layout through
 * inflateInternal or wrap a view that was already inflated from it. Every factory goes through the
 * same layout id. The concrete subclass is the one that finds the views and implements
 * setViewModel.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.selmetix.app.R;
import com.selmetix.app.screens.recover_password.enter_password.EnterPasswordViewModel;

public abstract class FragmentEnterPasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView confirmPasswordBtn;

    @NonNull
    public final TextInputEditText enterPasswordEt;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final TextView headerTv;

    @NonNull
    public final Button sendCodeBtn;

    /**
     * Read by getViewModel and written only by the subclass's setViewModel, so it stays null until
     * that call.
     */
    @Bindable
    protected EnterPasswordViewModel mViewModel;

    /**
     * The subclass passes the views it found in the inflated tree; _localFieldCount tells the base
     * class how many observable sources the subclass will track.
     */
    protected FragmentEnterPasswordBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView confirmPasswordBtn,
            TextInputEditText enterPasswordEt, AppCompatTextView errorText, TextView headerTv,
            Button sendCodeBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmPasswordBtn = confirmPasswordBtn;
        this.enterPasswordEt = enterPasswordEt;
        this.errorText = errorText;
        this.headerTv = headerTv;
        this.sendCodeBtn = sendCodeBtn;
    }

    /**
     * The subclass in this package stores the model, marks its bindings dirty and schedules a
     * rebind; a null model leaves the password field bound to null text.
     */
    public abstract void setViewModel(@Nullable EnterPasswordViewModel viewModel);

    @Nullable
    public EnterPasswordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the new tree is added to
     * root or only takes its layout parameters from root.
     */
    @NonNull
    public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the given component straight to inflateInternal together with this layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEnterPasswordBinding>inflateInternal(inflater, R.layout.fragment_enter_password, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is detached and the caller must add its root to a
     * container.
     */
    @NonNull
    public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentEnterPasswordBinding>inflateInternal(inflater, R.layout.fragment_enter_password, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_enter_password instead of building a new tree.
     */
    public static FragmentEnterPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEnterPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id ties the lookup to this binding type, which is why the cast holds.
        return (FragmentEnterPasswordBinding)bind(component, view, R.layout.fragment_enter_password);
    }
}
