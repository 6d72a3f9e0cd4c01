/*
 * Gives typed access to the four views of the item_wifi_row layout: a ConstraintLayout container,
 * an icon, a text view and a trailing image. The static inflate and bind factories hand the layout
 * id to the data-binding runtime, which builds the concrete binding and fills these fields. A list
 * adapter can then set the text and images directly on each row.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

/**
 * Each field is final and points into this binding's own root.
 */
public abstract class ItemWifiRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView wifiIcon;

  @NonNull
  public final ConstraintLayout wifiLayout;

  @NonNull
  public final TextView wifiSsid;

  /**
   * Stores the four views exactly as received; the 0 or other count passed on goes unchanged to
   * the base class.
   */
  protected ItemWifiRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nextIv, ImageView wifiIcon, ConstraintLayout wifiLayout, TextView wifiSsid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextIv = nextIv;
    this.wifiIcon = wifiIcon;
    this.wifiLayout = wifiLayout;
    this.wifiSsid = wifiSsid;
  }

  @NonNull
  public static ItemWifiRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWifiRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates item_wifi_row detached: the root is null and attachToRoot is false.
    return ViewDataBinding.<ItemWifiRowBinding>inflateInternal(inflater, R.layout.item_wifi_row, null, false, component);
  }

  @NonNull
  public static ItemWifiRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With the RecyclerView as root and attachToRoot false, the row keeps the list's layout params
    // and the list adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWifiRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWifiRowBinding>inflateInternal(inflater, R.layout.item_wifi_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWifiRowBinding bind(@NonNull View view) {
    // Expects the root of an item_wifi_row layout that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWifiRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the runtime pick this binding type, so the cast matches.
    return (ItemWifiRowBinding)bind(component, view, R.layout.item_wifi_row);
  }
}
