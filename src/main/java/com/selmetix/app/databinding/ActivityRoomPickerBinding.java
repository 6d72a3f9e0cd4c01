/*
 * Declares the typed holder for the room picker layout: three views exposed as final fields, a
 * bindable view model slot, and static inflate and bind entry points. These entry points hand the
 * layout id to the data binding library, which returns the concrete binding for it.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.select_room.RoomPickerViewModel;

/**
 * Abstract so the library can create the concrete subclass that implements setViewModel.
 */
public abstract class ActivityRoomPickerBinding extends ViewDataBinding {

  /**
   * Read by getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected RoomPickerViewModel mViewModel;

  public final FrameLayout actionBarLayout;

  public final FrameLayout container;

  public final TextView titleTv;

  protected ActivityRoomPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionBarLayout, FrameLayout container, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLayout = actionBarLayout;
    this.container = container;
    this.titleTv = titleTv;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable RoomPickerViewModel viewModel);

  @Nullable
  public RoomPickerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The layout's root is inflated into root, attached only if attachToRoot is true, using the
   * default binding component.
   */
  @NonNull
  public static ActivityRoomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_room_picker and returns the binding created for that
    // layout.
    return ViewDataBinding.<ActivityRoomPickerBinding>inflateInternal(inflater, R.layout.activity_room_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoomPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching it.
    return ViewDataBinding.<ActivityRoomPickerBinding>inflateInternal(inflater, R.layout.activity_room_picker, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityRoomPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoomPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding registered for activity_room_picker, narrowed to this type
    // by the cast.
    return (ActivityRoomPickerBinding)bind(component, view, R.layout.activity_room_picker);
  }
}
