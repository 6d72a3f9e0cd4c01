/*
 * Provides typed fields for the divider, header text and room list of fragment_add_room, plus a
 * slot for an AddRoomViewModel. Instances come from the static inflate or bind overloads. The
 * shorter forms supply the default binding component and hand off to the forms that resolve the
 * layout id. setViewModel is left to the subclass, which stores the model that getViewModel later
 * returns.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetix.app.R;
import com.selmetix.app.screens.select_room.add_room.AddRoomViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentAddRoomBinding extends ViewDataBinding {
  @NonNull
  public final View dividerFour;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final RecyclerView roomRv;

  @Bindable
  protected AddRoomViewModel mViewModel;

  /**
   * Argument order is dividerFour, headerTv, roomRv; a subclass must pass its mapped views in
   * exactly this order.
   */
  protected FragmentAddRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerFour, TextView headerTv, RecyclerView roomRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerFour = dividerFour;
    this.headerTv = headerTv;
    this.roomRv = roomRv;
  }

  /**
   * The concrete subclass decides what setting the model does; the getter below only reads the
   * field this method writes.
   */
  public abstract void setViewModel(@Nullable AddRoomViewModel viewModel);

  @Nullable
  public AddRoomViewModel getViewModel() {
    // Returns null when no view model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent root may be null only when attachToRoot is false, as with any layout inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.selmetix.app.R.layout.fragment_add_room, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddRoomBinding>inflateInternal(inflater, R.layout.fragment_add_room, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view, since the delegate passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.selmetix.app.R.layout.fragment_add_room, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddRoomBinding>inflateInternal(inflater, R.layout.fragment_add_room, null, false, component);
  }

  public static FragmentAddRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAddRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding for this view tree before the cast to
    // this class.
    return (FragmentAddRoomBinding)bind(component, view, R.layout.fragment_add_room);
  }
}
