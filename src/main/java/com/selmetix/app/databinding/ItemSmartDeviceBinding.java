/*
 * Gives typed access to the eight views of the item_smart_device layout: an image, a name, a
 * battery row with a custom percentage view and a label, a chevron, an alerts container and a
 * settings icon. A caller obtains it through an inflate or bind factory. Each factory passes the
 * item_smart_device layout id to the data-binding runtime, which builds the concrete binding and
 * hands its views to the protected constructor. From then on the caller works with the public
 * final fields directly.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.view.BatteryPercentageView;

/**
 * Every field is final and refers to a view inside this binding's own root.
 */
public abstract class ItemSmartDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout alertsContainer;

  @NonNull
  public final LinearLayout batteryLayout;

  @NonNull
  public final AppCompatTextView batteryTv;

  /**
   * A project view type, so the concrete binding casts its slot to BatteryPercentageView. A
   * different view class at that id in the layout would fail that cast.
   */
  @NonNull
  public final BatteryPercentageView batteryView;

  @NonNull
  public final AppCompatImageView chevronRight;

  @NonNull
  public final AppCompatImageView deviceImage;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatImageView settingsIcon;

  /**
   * Assigns the eight views in the order they are declared. The subclass must pass them in this
   * argument order.
   */
  protected ItemSmartDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout alertsContainer, LinearLayout batteryLayout, AppCompatTextView batteryTv,
      BatteryPercentageView batteryView, AppCompatImageView chevronRight,
      AppCompatImageView deviceImage, AppCompatTextView deviceName,
      AppCompatImageView settingsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertsContainer = alertsContainer;
    this.batteryLayout = batteryLayout;
    this.batteryTv = batteryTv;
    this.batteryView = batteryView;
    this.chevronRight = chevronRight;
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.settingsIcon = settingsIcon;
  }

  @NonNull
  public static ItemSmartDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the component variant with the default component, inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToRoot is false and the root is null, so the caller receives a detached view tree to
    // add wherever it needs.
    return ViewDataBinding.<ItemSmartDeviceBinding>inflateInternal(inflater, R.layout.item_smart_device, null, false, component);
  }

  @NonNull
  public static ItemSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a RecyclerView as root and attachToRoot false, the row gets matching layout params but
    // is not added; the list adds it itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, and both pass the
    // item_smart_device layout id.
    return ViewDataBinding.<ItemSmartDeviceBinding>inflateInternal(inflater, R.layout.item_smart_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmartDeviceBinding bind(@NonNull View view) {
    // Wraps an already inflated item_smart_device root, for example when a recycled row is reused.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because the runtime chooses the binding class from the
    // layout id.
    return (ItemSmartDeviceBinding)bind(component, view, R.layout.item_smart_device);
  }
}
