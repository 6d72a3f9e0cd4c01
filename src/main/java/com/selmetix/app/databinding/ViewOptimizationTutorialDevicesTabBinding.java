/*
 * Gives typed access to the views of the view_optimization_tutorial_devices_tab layout and to the
 * bindings of its two included smart-device items. A caller gets an instance in one of two ways:
 * an inflate overload builds a new hierarchy, or a bind overload wraps a view that was already
 * inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated Object-typed ones, so every path ends in a ViewDataBinding call keyed by this
 * layout's id. All fields are final and are set once in the constructor.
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

import com.google.android.material.card.MaterialCardView;
import com.selmetix.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewOptimizationTutorialDevicesTabBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView arrowDescription;

  @NonNull
  public final CircleImageView bedroomCircleBackground;

  @NonNull
  public final AppCompatImageView bedroomIcon;

  @NonNull
  public final FrameLayout bedroomIconFrame;

  @NonNull
  public final ProgressBar connectivityProgressBar;

  /**
   * Parent of both included item layouts, as the include table of the concrete subclass declares
   * for its slot 1.
   */
  @NonNull
  public final LinearLayout haloCardContainer;

  @NonNull
  public final AppCompatImageView indicatorArrow;

  @NonNull
  public final AppCompatImageView locationButton;

  @NonNull
  public final MaterialCardView materialContainer;

  @NonNull
  public final AppCompatTextView roomNameTextView;

  /**
   * The binding of the first included item layout, not a view; that item's own views are reached
   * through it.
   */
  @NonNull
  public final ItemSmartDeviceBinding smartDevice1;

  @NonNull
  public final ItemSmartDeviceBinding smartDevice2;

  @NonNull
  public final LinearLayout smartModeSelector;

  @NonNull
  public final AppCompatImageView smartModeSelectorImage;

  @NonNull
  public final AppCompatTextView smartModeSelectorText;

  /**
   * Stores views that the subclass has already located. _localFieldCount is the number of observed
   * slots the base class tracks; the subclass passes 2, one for each included item binding.
   */
  protected ViewOptimizationTutorialDevicesTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView arrowDescription,
      CircleImageView bedroomCircleBackground, AppCompatImageView bedroomIcon,
      FrameLayout bedroomIconFrame, ProgressBar connectivityProgressBar,
      LinearLayout haloCardContainer, AppCompatImageView indicatorArrow,
      AppCompatImageView locationButton, MaterialCardView materialContainer,
      AppCompatTextView roomNameTextView, ItemSmartDeviceBinding smartDevice1,
      ItemSmartDeviceBinding smartDevice2, LinearLayout smartModeSelector,
      AppCompatImageView smartModeSelectorImage, AppCompatTextView smartModeSelectorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDescription = arrowDescription;
    this.bedroomCircleBackground = bedroomCircleBackground;
    this.bedroomIcon = bedroomIcon;
    this.bedroomIconFrame = bedroomIconFrame;
    this.connectivityProgressBar = connectivityProgressBar;
    this.haloCardContainer = haloCardContainer;
    this.indicatorArrow = indicatorArrow;
    this.locationButton = locationButton;
    this.materialContainer = materialContainer;
    this.roomNameTextView = roomNameTextView;
    this.smartDevice1 = smartDevice1;
    this.smartDevice2 = smartDevice2;
    this.smartModeSelector = smartModeSelector;
    this.smartModeSelectorImage = smartModeSelectorImage;
    this.smartModeSelectorText = smartModeSelectorText;
  }

  /**
   * When attachToRoot is true, the new view is added to root. When it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewOptimizationTutorialDevicesTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOptimizationTutorialDevicesTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both inflate routes that take a component end here, and the layout id chooses which binding
    // is produced.
    return ViewDataBinding.<ViewOptimizationTutorialDevicesTabBinding>inflateInternal(inflater, R.layout.view_optimization_tutorial_devices_tab, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until one
   * adopts it.
   */
  @NonNull
  public static ViewOptimizationTutorialDevicesTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOptimizationTutorialDevicesTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false leaves the view detached, and the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<ViewOptimizationTutorialDevicesTabBinding>inflateInternal(inflater, R.layout.view_optimization_tutorial_devices_tab, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ViewOptimizationTutorialDevicesTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewOptimizationTutorialDevicesTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base call is typed to ViewDataBinding, hence the cast; the layout id lets it match the
    // view to this binding class.
    return (ViewOptimizationTutorialDevicesTabBinding)bind(component, view, R.layout.view_optimization_tutorial_devices_tab);
  }
}
