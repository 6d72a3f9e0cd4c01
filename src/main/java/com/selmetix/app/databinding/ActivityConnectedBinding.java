/*
 * Declares typed view fields for the activity_connected layout, plus static helpers that either
 * inflate that layout or attach to an already inflated view and return its binding. The fields are
 * assigned once in the constructor, and ActivityConnectedBindingImpl chooses which view goes to
 * which field.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public abstract class ActivityConnectedBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final FrameLayout okButton;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout wyndEssentialImage;

  @NonNull
  public final FrameLayout wyndHaloImage;

  @NonNull
  public final FrameLayout wyndPlusImage;

  @NonNull
  public final FrameLayout wyndPurifierImage;

  @NonNull
  public final FrameLayout wyndTrackerImage;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; it is handed straight
   * to ViewDataBinding.
   */
  protected ActivityConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTv, FrameLayout okButton, TextView titleTv,
      FrameLayout wyndEssentialImage, FrameLayout wyndHaloImage, FrameLayout wyndPlusImage,
      FrameLayout wyndPurifierImage, FrameLayout wyndTrackerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTv = descriptionTv;
    this.okButton = okButton;
    this.titleTv = titleTv;
    this.wyndEssentialImage = wyndEssentialImage;
    this.wyndHaloImage = wyndHaloImage;
    this.wyndPlusImage = wyndPlusImage;
    this.wyndPurifierImage = wyndPurifierImage;
    this.wyndTrackerImage = wyndTrackerImage;
  }

  @NonNull
  public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_connected and creates its binding; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityConnectedBinding>inflateInternal(inflater, R.layout.activity_connected, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached to one.
    return ViewDataBinding.<ActivityConnectedBinding>inflateInternal(inflater, R.layout.activity_connected, null, false, component);
  }

  public static ActivityConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this view's layout is an ActivityConnectedBinding.
    return (ActivityConnectedBinding)bind(component, view, R.layout.activity_connected);
  }
}
