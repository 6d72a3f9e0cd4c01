/*
 * Holds typed references to the activity_authorization views and a bindable AuthorizationViewModel
 * slot, with static factories that inflate the layout or wrap an existing view. The factories
 * follow the same pattern as the air-quality binding: the default component is filled in, then
 * inflateInternal or bind is called with R.layout.activity_authorization. A concrete subclass
 * supplies setViewModel, which writes mViewModel. getViewModel reads mViewModel back and returns
 * null until a view model has been set.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.selmetix.app.R;
import com.selmetix.app.screens.authorization.authorization.AuthorizationViewModel;

public abstract class ActivityAuthorizationBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView activityAuthScrollView;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout passwordContainer;

  @NonNull
  public final AppCompatImageView passwordIcCheck;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvWelcome;

  @Bindable
  protected AuthorizationViewModel mViewModel;

  /**
   * Views are stored in parameter order. The concrete subclass must pass them in this same order,
   * or fields end up holding the wrong widgets.
   */
  protected ActivityAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView activityAuthScrollView, AppCompatTextView btnLogin, Button btnResetPassword,
      AppCompatEditText etEmail, AppCompatEditText etPassword, ImageView imageView5, ImageView ivLogo,
      RelativeLayout passwordContainer, AppCompatImageView passwordIcCheck,
      TextInputLayout textInputLayoutEmail, TextInputLayout textInputLayoutPassword, TextView tvTerms,
      TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAuthScrollView = activityAuthScrollView;
    this.btnLogin = btnLogin;
    this.btnResetPassword = btnResetPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.imageView5 = imageView5;
    this.ivLogo = ivLogo;
    this.passwordContainer = passwordContainer;
    this.passwordIcCheck = passwordIcCheck;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.tvTerms = tvTerms;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Abstract, so the concrete binding decides how storing the view model triggers a rebind. Null
   * is accepted and leaves the layout without a model.
   */
  public abstract void setViewModel(@Nullable AuthorizationViewModel viewModel);

  @Nullable
  public AuthorizationViewModel getViewModel() {
    // Returns the last value stored by setViewModel, or null if it has never been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, so only the four-argument overload inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_authorization under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityAuthorizationBinding>inflateInternal(inflater, R.layout.activity_authorization, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller is responsible for placing the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here root is null and attachToRoot is false, so the inflated tree stands alone.
    return ViewDataBinding.<ActivityAuthorizationBinding>inflateInternal(inflater, R.layout.activity_authorization, null, false, component);
  }

  /**
   * The view should be the root of an inflated activity_authorization layout, since the lookup is
   * keyed to that layout id.
   */
  public static ActivityAuthorizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthorizationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id argument selecting this binding class.
    return (ActivityAuthorizationBinding)bind(component, view, R.layout.activity_authorization);
  }
}
