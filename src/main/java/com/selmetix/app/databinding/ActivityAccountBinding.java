/*
 * Holds the views of the account screen layout as typed final fields, together with the
 * AccountViewModel the screen binds to. Static inflate factories build the layout
 * R.layout.activity_account and return its binding, while bind attaches a binding to a view
 * already built from that layout. A concrete subclass supplies setViewModel and the view updates,
 * so callers inflate or bind first and then hand over the view model.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selmetix.app.R;
import com.selmetix.app.screens.settings.profile.AccountViewModel;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout accountCircleImageView;

  @NonNull
  public final Button logOutButton;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatImageView profilePicture;

  @NonNull
  public final AppBarLayout toolbar;

  /**
   * Only the subclass's setViewModel writes this field. getViewModel returns it as is, so it is
   * null until a view model has been set.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  /**
   * Each view argument is stored unchanged. The subclass fills them from its mapped bindings
   * array, and the order of the arguments must match the parameter list.
   */
  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout accountCircleImageView, Button logOutButton, TextView nameTv,
      AppCompatImageView profilePicture, AppBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCircleImageView = accountCircleImageView;
    this.logOutButton = logOutButton;
    this.nameTv = nameTv;
    this.profilePicture = profilePicture;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_account under the given parent. When attachToRoot is false, the
    // parent only supplies layout params and the caller adds the root to a parent itself.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root has no parent's layout params and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view built from R.layout.activity_account and casts
    // the result to this type.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
