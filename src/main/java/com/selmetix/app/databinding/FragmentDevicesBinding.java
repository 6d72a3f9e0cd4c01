/*
 * Declares the devices screen's view references and the static factories that inflate or bind that
 * layout, leaving setViewModel to the concrete subclass. The constructor stores the nine views the
 * subclass locates. Every inflate and bind overload resolves to the layout resource
 * fragment_devices. Overloads without a component argument pass DataBindingUtil's default
 * DataBindingComponent.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetix.app.R;
import com.selmetix.app.screens.devices.DevicesViewModel;

public abstract class FragmentDevicesBinding extends ViewDataBinding {
  @NonNull
  public final Button addNewDeviceFl;

  @NonNull
  public final LinearLayout bottomButtonsContainer;

  @NonNull
  public final LinearLayout devicesFragmentLl;

  @NonNull
  public final Button editRoomAndLocations;

  @NonNull
  public final Button filterByDevice;

  @NonNull
  public final RecyclerView iotDevicesRecycler;

  @NonNull
  public final LinearLayout noDevicesLl;

  @NonNull
  public final AppCompatTextView setupDevices;

  @NonNull
  public final Button shareDb;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a model
   * is given.
   */
  @Bindable
  protected DevicesViewModel mViewModel;

  protected FragmentDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addNewDeviceFl, LinearLayout bottomButtonsContainer, LinearLayout devicesFragmentLl,
      Button editRoomAndLocations, Button filterByDevice, RecyclerView iotDevicesRecycler,
      LinearLayout noDevicesLl, AppCompatTextView setupDevices, Button shareDb) {
    // _localFieldCount tells the base class how many observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewDeviceFl = addNewDeviceFl;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.devicesFragmentLl = devicesFragmentLl;
    this.editRoomAndLocations = editRoomAndLocations;
    this.filterByDevice = filterByDevice;
    this.iotDevicesRecycler = iotDevicesRecycler;
    this.noDevicesLl = noDevicesLl;
    this.setupDevices = setupDevices;
    this.shareDb = shareDb;
  }

  public abstract void setViewModel(@Nullable DevicesViewModel viewModel);

  @Nullable
  public DevicesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated view is added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevicesBinding>inflateInternal(inflater, R.layout.fragment_devices, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container and does not attach the result anywhere.
   */
  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDevicesBinding>inflateInternal(inflater, R.layout.fragment_devices, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_devices instead of inflating a new one.
   */
  public static FragmentDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDevicesBinding)bind(component, view, R.layout.fragment_devices);
  }
}
