/*
 * Holds typed references to the select-device screen's views and its SelectDeviceViewModel, and
 * provides static factories that inflate or bind the activity_select_device layout. setViewModel
 * is abstract, so a subclass stores the model in mViewModel, and getViewModel reads it back. The
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the fixed layout id.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.select_device.SelectDeviceViewModel;

public abstract class ActivitySelectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionBarLayout;

  @NonNull
  public final AppCompatTextView beignPairingBtn;

  @NonNull
  public final AppCompatImageView onboardingBackButton;

  @NonNull
  public final LinearLayout selectDeviceLayout;

  @Bindable
  protected SelectDeviceViewModel mViewModel;

  /**
   * The four views arrive already resolved from the layout. _localFieldCount tells the base class
   * how many observable fields the subclass watches.
   */
  protected ActivitySelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionBarLayout, AppCompatTextView beignPairingBtn,
      AppCompatImageView onboardingBackButton, LinearLayout selectDeviceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLayout = actionBarLayout;
    this.beignPairingBtn = beignPairingBtn;
    this.onboardingBackButton = onboardingBackButton;
    this.selectDeviceLayout = selectDeviceLayout;
  }

  public abstract void setViewModel(@Nullable SelectDeviceViewModel viewModel);

  @Nullable
  public SelectDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added under root; root may be null.
    return ViewDataBinding.<ActivitySelectDeviceBinding>inflateInternal(inflater, R.layout.activity_select_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is returned detached for the
    // caller to place.
    return ViewDataBinding.<ActivitySelectDeviceBinding>inflateInternal(inflater, R.layout.activity_select_device, null, false, component);
  }

  public static ActivitySelectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_select_device, because the layout id picks the binding
    // class that the cast expects.
    return (ActivitySelectDeviceBinding)bind(component, view, R.layout.activity_select_device);
  }
}
