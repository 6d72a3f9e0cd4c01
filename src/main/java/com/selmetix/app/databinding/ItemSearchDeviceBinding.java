/*
 * Holds the chevron, device image, device name and card views of the item_search_device layout and
 * the static inflate and bind entry points for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_search_device. Both bind overloads go through
 * ViewDataBinding.bind for that layout. Overloads lacking a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.selmetix.app.R;

public abstract class ItemSearchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView chevronRight;

  @NonNull
  public final AppCompatImageView deviceImage;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final MaterialCardView searchMaterialCard;

  /**
   * Four final fields set once, in the order chevronRight, deviceImage, deviceName,
   * searchMaterialCard. The card is a material-components MaterialCardView rather than a plain
   * view.
   */
  protected ItemSearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView chevronRight, AppCompatImageView deviceImage,
      AppCompatTextView deviceName, MaterialCardView searchMaterialCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevronRight = chevronRight;
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.searchMaterialCard = searchMaterialCard;
  }

  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the inflated view to root; a null root means inflating without a
    // parent.
    return ViewDataBinding.<ItemSearchDeviceBinding>inflateInternal(inflater, R.layout.item_search_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view is neither parented nor attached, so the caller must place it in a
    // container.
    return ViewDataBinding.<ItemSearchDeviceBinding>inflateInternal(inflater, R.layout.item_search_device, null, false, component);
  }

  public static ItemSearchDeviceBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from item_search_device.
    return (ItemSearchDeviceBinding)bind(component, view, R.layout.item_search_device);
  }
}
