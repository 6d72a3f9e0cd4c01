/*
 * Gives typed access to the twelve views of the item_smart layout: a framed circular icon, a name
 * label, edit and location icons, a selector with its own image and text, a progress bar and a
 * nested RecyclerView. A caller gets an instance from one of the static inflate or bind factories.
 * Each factory hands the item_smart layout id to the data-binding runtime, which creates the
 * concrete binding, and that binding fills these fields through the protected constructor. The
 * caller then reads the public final fields directly to set text, images, visibility, listeners
 * and the nested list's adapter.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetix.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that the runtime can supply the concrete subclass for the layout. Every field is
 * final and assigned once, so one binding keeps pointing at the same view objects for as long as
 * it lives.
 */
public abstract class ItemSmartBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView bedroomCircleBackground;

  @NonNull
  public final AppCompatImageView bedroomIcon;

  @NonNull
  public final FrameLayout bedroomIconFrame;

  @NonNull
  public final ProgressBar connectivityProgressBar;

  @NonNull
  public final RecyclerView devicesRecyclerView;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final LinearLayout haloCardContainer;

  @NonNull
  public final AppCompatImageView locationButton;

  @NonNull
  public final AppCompatTextView roomNameTextView;

  @NonNull
  public final LinearLayout smartModeSelector;

  @NonNull
  public final AppCompatImageView smartModeSelectorImage;

  @NonNull
  public final AppCompatTextView smartModeSelectorText;

  /**
   * Stores each view argument in the field of the same name. _localFieldCount tells the base class
   * how many observable fields it must watch for this layout.
   */
  protected ItemSmartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView bedroomCircleBackground, AppCompatImageView bedroomIcon,
      FrameLayout bedroomIconFrame, ProgressBar connectivityProgressBar,
      RecyclerView devicesRecyclerView, AppCompatImageView editIcon,
      LinearLayout haloCardContainer, AppCompatImageView locationButton,
      AppCompatTextView roomNameTextView, LinearLayout smartModeSelector,
      AppCompatImageView smartModeSelectorImage, AppCompatTextView smartModeSelectorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bedroomCircleBackground = bedroomCircleBackground;
    this.bedroomIcon = bedroomIcon;
    this.bedroomIconFrame = bedroomIconFrame;
    this.connectivityProgressBar = connectivityProgressBar;
    this.devicesRecyclerView = devicesRecyclerView;
    this.editIcon = editIcon;
    this.haloCardContainer = haloCardContainer;
    this.locationButton = locationButton;
    this.roomNameTextView = roomNameTextView;
    this.smartModeSelector = smartModeSelector;
    this.smartModeSelectorImage = smartModeSelectorImage;
    this.smartModeSelectorText = smartModeSelectorText;
  }

  @NonNull
  public static ItemSmartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the inflated root gets no layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the new view hierarchy is returned detached.
    return ViewDataBinding.<ItemSmartBinding>inflateInternal(inflater, R.layout.item_smart, null, false, component);
  }

  @NonNull
  public static ItemSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list as root with attachToRoot false lets the root take that parent's layout
    // params while leaving it to the parent to add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the runtime builds, so this factory always
    // returns a binding for item_smart.
    return ViewDataBinding.<ItemSmartBinding>inflateInternal(inflater, R.layout.item_smart, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmartBinding bind(@NonNull View view) {
    // For a view that is already inflated, such as a recycled row. The view must be the root of an
    // item_smart layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is checked against the binding type that the runtime maps to the item_smart layout
    // id.
    return (ItemSmartBinding)bind(component, view, R.layout.item_smart);
  }
}
