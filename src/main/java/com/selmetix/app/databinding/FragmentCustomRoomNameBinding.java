/*
 * Declares the abstract binding for the custom-room-name layout, which carries a
 * CustomRoomNameViewModel variable alongside four view references set once by the constructor.
 * setViewModel is left to a subclass, and getViewModel returns whatever model is stored. The
 * static methods inflate or bind R.layout.fragment_custom_room_name through ViewDataBinding,
 * supplying DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.select_room.custom_room_name.CustomRoomNameViewModel;

public abstract class FragmentCustomRoomNameBinding extends ViewDataBinding {
  /**
   * Protected so the subclass that implements setViewModel can assign it; it stays null until
   * then, and getViewModel returns null in that case.
   */
  @Bindable
  protected CustomRoomNameViewModel mViewModel;

  protected FragmentCustomRoomNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView headerTv, AppCompatTextView submitButton,
      TextView subtitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.headerTv = headerTv;
    this.submitButton = submitButton;
    this.subtitleTv = subtitleTv;
  }

  public final View divider;

  public final TextView headerTv;

  public final AppCompatTextView submitButton;

  public final TextView subtitleTv;

  /**
   * Left to a subclass to store the model and trigger any rebinding; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable CustomRoomNameViewModel viewModel);

  @Nullable
  public CustomRoomNameViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into root's layout parameters and attaches only when attachToRoot is true.
   */
  public static FragmentCustomRoomNameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomRoomNameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentCustomRoomNameBinding>inflateInternal(inflater, R.layout.fragment_custom_room_name, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  public static FragmentCustomRoomNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomRoomNameBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentCustomRoomNameBinding>inflateInternal(inflater, R.layout.fragment_custom_room_name, null, false, component);
  }

  /**
   * Binds to an existing view of this layout instead of inflating a new one.
   */
  public static FragmentCustomRoomNameBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomRoomNameBinding bind(View view, Object component) {
    return (FragmentCustomRoomNameBinding)bind(component, view, R.layout.fragment_custom_room_name);
  }
}
