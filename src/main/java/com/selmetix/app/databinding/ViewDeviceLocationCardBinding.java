/*
 * Gives typed access to the seven views of the view_device_location_card layout: an arrow and an
 * icon image, two circular images, an icon frame, a relative-layout panel and a text view. It also
 * holds one layout variable, a DeviceLocationCard called holder. The static inflate and bind
 * factories pass the layout id to the data-binding runtime, which builds the concrete binding and
 * fills these fields. The holder is stored by the subclass's setHolder and read back with
 * getHolder.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.widget.DeviceLocationCard;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setHolder and the actual binding logic belong to the concrete subclass.
 */
public abstract class ViewDeviceLocationCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIv;

  /**
   * circleView and selectedIcon both use the circular image type, so both must be that class in
   * the layout for the casts to succeed.
   */
  @NonNull
  public final CircleImageView circleView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final TextView roomTextTv;

  @NonNull
  public final CircleImageView selectedIcon;

  /**
   * The single layout variable; it holds null until a holder is set.
   */
  @Bindable
  protected DeviceLocationCard mHolder;

  /**
   * Stores the seven views in declaration order. The subclass must supply them in exactly this
   * argument order.
   */
  protected ViewDeviceLocationCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIv, CircleImageView circleView, ImageView iconIv,
      FrameLayout iconLayout, RelativeLayout panelLayout, TextView roomTextTv,
      CircleImageView selectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIv = arrowIv;
    this.circleView = circleView;
    this.iconIv = iconIv;
    this.iconLayout = iconLayout;
    this.panelLayout = panelLayout;
    this.roomTextTv = roomTextTv;
    this.selectedIcon = selectedIcon;
  }

  /**
   * The subclass decides whether storing a holder also schedules a rebind.
   */
  public abstract void setHolder(@Nullable DeviceLocationCard holder);

  @Nullable
  public DeviceLocationCard getHolder() {
    // Returns the last stored holder, or null if none has been set.
    return mHolder;
  }

  @NonNull
  public static ViewDeviceLocationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component entry that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDeviceLocationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates view_device_location_card detached, with a null root and attachToRoot false.
    return ViewDataBinding.<ViewDeviceLocationCardBinding>inflateInternal(inflater, R.layout.view_device_location_card, null, false, component);
  }

  @NonNull
  public static ViewDeviceLocationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent given as root supplies layout params; with attachToRoot false the caller still adds
    // the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDeviceLocationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDeviceLocationCardBinding>inflateInternal(inflater, R.layout.view_device_location_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeviceLocationCardBinding bind(@NonNull View view) {
    // Expects an existing root inflated from view_device_location_card.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDeviceLocationCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding type comes from the layout id, which is why the cast to this class holds.
    return (ViewDeviceLocationCardBinding)bind(component, view, R.layout.view_device_location_card);
  }
}
