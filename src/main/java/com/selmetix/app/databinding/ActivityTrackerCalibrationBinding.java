/*
 * Holds the tracker calibration screen's FrameLayout container and a TrackerCalibrationViewModel
 * slot, and provides static factories for the activity_tracker_calibration layout. A subclass
 * implements setViewModel to fill mViewModel, and getViewModel returns it, or null before it is
 * set. Overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to
 * inflateInternal or bind with the fixed layout id.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.TrackerCalibrationViewModel;

public abstract class ActivityTrackerCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @Bindable
  protected TrackerCalibrationViewModel mViewModel;

  protected ActivityTrackerCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * The subclass decides whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable TrackerCalibrationViewModel viewModel);

  @Nullable
  public TrackerCalibrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTrackerCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackerCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true places the inflated view under root. Root may be null.
    return ViewDataBinding.<ActivityTrackerCalibrationBinding>inflateInternal(inflater, R.layout.activity_tracker_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrackerCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackerCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, returning a detached view the caller attaches.
    return ViewDataBinding.<ActivityTrackerCalibrationBinding>inflateInternal(inflater, R.layout.activity_tracker_calibration, null, false, component);
  }

  public static ActivityTrackerCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackerCalibrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_tracker_calibration, because that layout id chooses the
    // binding class the cast expects.
    return (ActivityTrackerCalibrationBinding)bind(component, view, R.layout.activity_tracker_calibration);
  }
}
