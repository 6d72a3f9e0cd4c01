/*
 * Exposes the share button and toolbar of the activity_contact_us layout, together with the
 * ContactUsViewModel bound to it. Static methods inflate that layout, or bind a view that already
 * exists, through the data binding library. The concrete subclass supplies setViewModel and
 * attaches the click handling.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selmetix.app.R;
import com.selmetix.app.screens.settings.contact_us.ContactUsViewModel;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final Button shareButton;

  @NonNull
  public final AppBarLayout toolbar;

  /**
   * Null until the subclass's setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected ContactUsViewModel mViewModel;

  /**
   * Only these two views are exposed; the subclass holds the other views of the layout privately.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button shareButton, AppBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = shareButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ContactUsViewModel viewModel);

  @Nullable
  public ContactUsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The deprecated overloads take an explicit component, while this one passes the library
   * default.
   */
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the activity_contact_us layout id selecting this binding type.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
