/*
 * Exposes typed references to the views of the fragment_units layout: two text views, a divider
 * and two buttons named for temperature options. Instances come only from the inflate and bind
 * factories, which hand the fragment_units layout id and a binding component to ViewDataBinding.
 * The overloads without a component fill in DataBindingUtil's default one, so callers normally
 * need only an inflater or an existing view.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public abstract class FragmentUnitsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description1;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton firstOptionTemperature;

  @NonNull
  public final AppCompatButton secondOptionTemperature;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The five views arrive in alphabetical field order after the three base arguments, which go
   * straight to ViewDataBinding. Every field is final, so the set of views is fixed for the life
   * of the binding.
   */
  protected FragmentUnitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description1, View divider, AppCompatButton firstOptionTemperature,
      AppCompatButton secondOptionTemperature, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description1 = description1;
    this.divider = divider;
    this.firstOptionTemperature = firstOptionTemperature;
    this.secondOptionTemperature = secondOptionTemperature;
    this.title = title;
  }

  @NonNull
  public static FragmentUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument to inflateInternal fixes the return type, so this inflation of
    // fragment_units needs no cast.
    return ViewDataBinding.<FragmentUnitsBinding>inflateInternal(inflater, R.layout.fragment_units, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the hierarchy is created detached, ready for the
    // caller to place it.
    return ViewDataBinding.<FragmentUnitsBinding>inflateInternal(inflater, R.layout.fragment_units, null, false, component);
  }

  public static FragmentUnitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnitsBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this reuses an existing hierarchy, and the cast assumes the view came from
    // fragment_units.
    return (FragmentUnitsBinding)bind(component, view, R.layout.fragment_units);
  }
}
