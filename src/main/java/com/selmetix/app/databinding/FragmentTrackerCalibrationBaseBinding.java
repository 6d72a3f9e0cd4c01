/*
 * Holds the typed view reference for the fragment_tracker_calibration_base layout, whose only
 * exposed view is a RecalibrationCard. Each inflate overload either passes DataBindingUtil's
 * default binding component or takes one explicitly, and ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_tracker_calibration_base. The bind overloads follow the same path for a
 * view that is already inflated.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.widget.RecalibrationCard;

public abstract class FragmentTrackerCalibrationBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecalibrationCard card;

  /**
   * The card is stored as given, so whether it is non-null depends on the layout containing that
   * id.
   */
  protected FragmentTrackerCalibrationBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecalibrationCard card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  @NonNull
  public static FragmentTrackerCalibrationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackerCalibrationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding for the new view.
    return ViewDataBinding.<FragmentTrackerCalibrationBaseBinding>inflateInternal(inflater, R.layout.fragment_tracker_calibration_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrackerCalibrationBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackerCalibrationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout attributes are not resolved against any
    // container, and the view is returned detached.
    return ViewDataBinding.<FragmentTrackerCalibrationBaseBinding>inflateInternal(inflater, R.layout.fragment_tracker_calibration_base, null, false, component);
  }

  public static FragmentTrackerCalibrationBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrackerCalibrationBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_tracker_calibration_base.
    return (FragmentTrackerCalibrationBaseBinding)bind(component, view, R.layout.fragment_tracker_calibration_base);
  }
}
