/*
 * Typed binding for the select-device-card layout. It holds the layout's four child views and a
 * bindable SelectDeviceCard holder, and offers static factories that either inflate the layout or
 * wrap a view that already exists. Each overload without a component passes DataBindingUtil's
 * default component to the matching overload that takes a component. That overload hands the
 * layout id to ViewDataBinding's inflateInternal or bind, which return the concrete binding.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.widget.SelectDeviceCard;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewSelectDeviceCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardFrame;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final CircleImageView selectedIcon;

  @Bindable
  protected SelectDeviceCard mHolder;

  /**
   * The subclass finds the child views and passes them in; _localFieldCount tells ViewDataBinding
   * how many observable fields this binding tracks.
   */
  protected ViewSelectDeviceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardFrame, ImageView deviceImage, TextView deviceNameTv,
      CircleImageView selectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFrame = cardFrame;
    this.deviceImage = deviceImage;
    this.deviceNameTv = deviceNameTv;
    this.selectedIcon = selectedIcon;
  }

  /**
   * Abstract so that the concrete binding decides what storing a holder does; getHolder only reads
   * the field.
   */
  public abstract void setHolder(@Nullable SelectDeviceCard holder);

  @Nullable
  public SelectDeviceCard getHolder() {
    return mHolder;
  }

  /**
   * With attachToRoot true the new view is added to root; root may be null, and then nothing is
   * attached.
   */
  @NonNull
  public static ViewSelectDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSelectDeviceCardBinding>inflateInternal(inflater, R.layout.view_select_device_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelectDeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned detached, for the
    // caller to add later.
    return ViewDataBinding.<ViewSelectDeviceCardBinding>inflateInternal(inflater, R.layout.view_select_device_card, null, false, component);
  }

  public static ViewSelectDeviceCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectDeviceCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library look up this binding type for the view, and the cast assumes
    // the result is a ViewSelectDeviceCardBinding.
    return (ViewSelectDeviceCardBinding)bind(component, view, R.layout.view_select_device_card);
  }
}
