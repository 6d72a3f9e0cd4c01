/*
 * Declares the typed handle for the purifier tracker pairing layout: five public view fields (two
 * step texts, a plain text, a skip button and a worked button) assigned once in the constructor, a
 * bindable view model slot, and static factories. The inflate overloads end in inflateInternal
 * with R.layout.activity_purifier_tracker_pairing, and the bind overloads wrap a view already
 * inflated from that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). setViewModel is left to the subclass.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;
import com.selmetix.app.screens.ble_pairing.PurifierTrackerPairingViewModel;

public abstract class ActivityPurifierTrackerPairingBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstStepTv;

  @NonNull
  public final TextView secondStepTv;

  @NonNull
  public final Button skipBtn;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final Button workedBtn;

  /**
   * Bindable together with getViewModel; it stays null until the subclass's setViewModel assigns
   * it.
   */
  @Bindable
  protected PurifierTrackerPairingViewModel mViewModel;

  /**
   * The five views arrive already cast, in this parameter order; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ActivityPurifierTrackerPairingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstStepTv, TextView secondStepTv, Button skipBtn,
      TextView tv1, Button workedBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstStepTv = firstStepTv;
    this.secondStepTv = secondStepTv;
    this.skipBtn = skipBtn;
    this.tv1 = tv1;
    this.workedBtn = workedBtn;
  }

  /**
   * Implemented by the subclass, which stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable PurifierTrackerPairingViewModel viewModel);

  @Nullable
  public PurifierTrackerPairingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPurifierTrackerPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurifierTrackerPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under the given parent; when attachToRoot is false the parent is not
    // given the new view.
    return ViewDataBinding.<ActivityPurifierTrackerPairingBinding>inflateInternal(inflater, R.layout.activity_purifier_tracker_pairing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurifierTrackerPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurifierTrackerPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the view without attaching it.
    return ViewDataBinding.<ActivityPurifierTrackerPairingBinding>inflateInternal(inflater, R.layout.activity_purifier_tracker_pairing, null, false, component);
  }

  public static ActivityPurifierTrackerPairingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurifierTrackerPairingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from R.layout.activity_purifier_tracker_pairing.
    return (ActivityPurifierTrackerPairingBinding)bind(component, view, R.layout.activity_purifier_tracker_pairing);
  }
}
