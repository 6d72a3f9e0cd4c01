/*
 * Declares the typed handle for the pre-authorization layout: eight public view fields assigned
 * once in the constructor, a bindable view model slot, and static factories. The inflate overloads
 * end in inflateInternal with R.layout.activity_pre_authorization, and the bind overloads wrap a
 * view already inflated from that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The subclass implements setViewModel and decides which
 * views receive click listeners.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.authorization.pre_authorization.PreAuthorizationViewModel;

public abstract class ActivityPreAuthorizationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnSignInFacebook;

  @NonNull
  public final FrameLayout btnSignInWeChat;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView sendLogs;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final TextView termsTv;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Bindable together with getViewModel; it stays null until the subclass's setViewModel assigns
   * it.
   */
  @Bindable
  protected PreAuthorizationViewModel mViewModel;

  /**
   * The eight views arrive already cast from the subclass's bindings array, in this parameter
   * order; _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityPreAuthorizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btnSignInFacebook, FrameLayout btnSignInWeChat,
      ImageView imageView4, ImageView ivLogo, TextView sendLogs, TextView skipTv, TextView termsTv,
      TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignInFacebook = btnSignInFacebook;
    this.btnSignInWeChat = btnSignInWeChat;
    this.imageView4 = imageView4;
    this.ivLogo = ivLogo;
    this.sendLogs = sendLogs;
    this.skipTv = skipTv;
    this.termsTv = termsTv;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PreAuthorizationViewModel viewModel);

  @Nullable
  public PreAuthorizationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPreAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under the given parent; when attachToRoot is false the parent is not
    // given the new view.
    return ViewDataBinding.<ActivityPreAuthorizationBinding>inflateInternal(inflater, R.layout.activity_pre_authorization, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the view without attaching it.
    return ViewDataBinding.<ActivityPreAuthorizationBinding>inflateInternal(inflater, R.layout.activity_pre_authorization, null, false, component);
  }

  public static ActivityPreAuthorizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreAuthorizationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from R.layout.activity_pre_authorization.
    return (ActivityPreAuthorizationBinding)bind(component, view, R.layout.activity_pre_authorization);
  }
}
