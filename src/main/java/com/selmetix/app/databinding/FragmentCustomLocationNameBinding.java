/*
 * Declares the abstract binding for the custom-location-name layout, exposing a divider, header
 * and subtitle text, the name edit field and the submit text as final references. Its constructor
 * stores the views passed in by a subclass. The static methods inflate or bind
 * R.layout.fragment_custom_location_name through ViewDataBinding, and the short overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public abstract class FragmentCustomLocationNameBinding extends ViewDataBinding {
  /**
   * Initialises ViewDataBinding first, then assigns the five views; all are final, so a binding
   * cannot be pointed at different views later.
   */
  protected FragmentCustomLocationNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView headerTv, AppCompatEditText nameEditText,
      AppCompatTextView submitButton, TextView subtitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.headerTv = headerTv;
    this.nameEditText = nameEditText;
    this.submitButton = submitButton;
    this.subtitleTv = subtitleTv;
  }

  public final View divider;

  public final TextView headerTv;

  public final AppCompatEditText nameEditText;

  public final AppCompatTextView submitButton;

  public final TextView subtitleTv;

  /**
   * Inflates using root for layout parameters and attaches to root only when attachToRoot is true.
   */
  public static FragmentCustomLocationNameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomLocationNameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentCustomLocationNameBinding>inflateInternal(inflater, R.layout.fragment_custom_location_name, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and no attachment, leaving the caller to place the returned root view.
   */
  public static FragmentCustomLocationNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomLocationNameBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentCustomLocationNameBinding>inflateInternal(inflater, R.layout.fragment_custom_location_name, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating, and the result is cast to this binding type.
   */
  public static FragmentCustomLocationNameBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomLocationNameBinding bind(View view, Object component) {
    return (FragmentCustomLocationNameBinding)bind(component, view, R.layout.fragment_custom_location_name);
  }
}
