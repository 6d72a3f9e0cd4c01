/*
 * Gives typed access to the view_recalibration_card layout: a header, a description, a cancel
 * button and two action text views, plus a holder variable of type RecalibrationCard. The
 * subclass's setHolder writes the holder to mHolder, and getHolder returns it. The inflate
 * overloads build a new hierarchy and the bind overloads wrap an existing one. Those without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated Object-typed versions.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.widget.RecalibrationCard;

public abstract class ViewRecalibrationCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final AppCompatTextView secondaryActionButton;

  @Bindable
  protected RecalibrationCard mHolder;

  /**
   * Receives the five views already located by the concrete subclass; the holder is set later, not
   * here.
   */
  protected ViewRecalibrationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionButton, Button cancelButton, TextView descriptionTv, TextView headerTv,
      AppCompatTextView secondaryActionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.descriptionTv = descriptionTv;
    this.headerTv = headerTv;
    this.secondaryActionButton = secondaryActionButton;
  }

  /**
   * The concrete subclass implements this by storing the value only; no view is refreshed.
   */
  public abstract void setHolder(@Nullable RecalibrationCard holder);

  /**
   * Returns null when no holder has been set, or when null was set.
   */
  @Nullable
  public RecalibrationCard getHolder() {
    return mHolder;
  }

  @NonNull
  public static ViewRecalibrationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewRecalibrationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate routes that take a component end in this call for view_recalibration_card.
    return ViewDataBinding.<ViewRecalibrationCardBinding>inflateInternal(inflater, R.layout.view_recalibration_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecalibrationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewRecalibrationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ViewRecalibrationCardBinding>inflateInternal(inflater, R.layout.view_recalibration_card, null, false, component);
  }

  public static ViewRecalibrationCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewRecalibrationCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call is typed to ViewDataBinding, hence the cast; the layout id lets it match the
    // view to this binding class.
    return (ViewRecalibrationCardBinding)bind(component, view, R.layout.view_recalibration_card);
  }
}
