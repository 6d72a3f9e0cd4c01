/*
 * Holds the views of the account edit layout as typed final fields, including the first-name,
 * last-name and email text fields. The AccountEditViewModel the screen binds to is kept next to
 * them. Static inflate and bind factories produce instances tied to
 * R.layout.activity_account_edit. The concrete subclass implements setViewModel and keeps the text
 * fields and the view model in sync in both directions.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selmetix.app.R;
import com.selmetix.app.screens.settings.profile.AccountEditViewModel;

public abstract class ActivityAccountEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout accountCircleImageView;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final FrameLayout emailFl;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final EditText firstNameEt;

  @NonNull
  public final EditText lastNameEt;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final FrameLayout signInFacebookBtn;

  @NonNull
  public final AppBarLayout toolbar;

  /**
   * Holds whatever setViewModel last stored. getViewModel returns it unchanged, and it is null
   * until a view model is set.
   */
  @Bindable
  protected AccountEditViewModel mViewModel;

  /**
   * The ten views arrive in a fixed order that the subclass must match. Several share a type
   * (three EditText, three FrameLayout and two TextView arguments), so a swapped pair would still
   * compile but bind the wrong view.
   */
  protected ActivityAccountEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout accountCircleImageView, EditText emailEt, FrameLayout emailFl, TextView emailTv,
      EditText firstNameEt, EditText lastNameEt, LinearLayout nameLl, TextView nameTv,
      FrameLayout signInFacebookBtn, AppBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCircleImageView = accountCircleImageView;
    this.emailEt = emailEt;
    this.emailFl = emailFl;
    this.emailTv = emailTv;
    this.firstNameEt = firstNameEt;
    this.lastNameEt = lastNameEt;
    this.nameLl = nameLl;
    this.nameTv = nameTv;
    this.signInFacebookBtn = signInFacebookBtn;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AccountEditViewModel viewModel);

  @Nullable
  public AccountEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_account_edit under the given parent. When attachToRoot is false,
    // the parent only supplies layout params.
    return ViewDataBinding.<ActivityAccountEditBinding>inflateInternal(inflater, R.layout.activity_account_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is inflated without a parent's layout params and is
    // not attached anywhere.
    return ViewDataBinding.<ActivityAccountEditBinding>inflateInternal(inflater, R.layout.activity_account_edit, null, false, component);
  }

  public static ActivityAccountEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already built from R.layout.activity_account_edit
    // and casts it to this type.
    return (ActivityAccountEditBinding)bind(component, view, R.layout.activity_account_edit);
  }
}
