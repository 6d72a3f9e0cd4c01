/*
 * Declares the abstract binding for the firmware-update layout, holding eight view references that
 * the subclass supplies once through the constructor and that stay fixed afterwards. The static
 * inflate and bind methods create or attach a binding for R.layout.fragment_ble_firmware_update
 * through ViewDataBinding. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public abstract class FragmentBleFirmwareUpdateBinding extends ViewDataBinding {
  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then stores each view
   * the subclass read from its mapped bindings array.
   */
  protected FragmentBleFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout descriptionContainer, View dividerTwo, AppCompatTextView percentageCompleted,
      CircularSeekBar seekbar, AppCompatTextView smallDescriptionText, AppCompatTextView subText,
      AppCompatTextView submitButton, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionContainer = descriptionContainer;
    this.dividerTwo = dividerTwo;
    this.percentageCompleted = percentageCompleted;
    this.seekbar = seekbar;
    this.smallDescriptionText = smallDescriptionText;
    this.subText = subText;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  public final LinearLayout descriptionContainer;

  public final View dividerTwo;

  public final AppCompatTextView percentageCompleted;

  public final CircularSeekBar seekbar;

  public final AppCompatTextView smallDescriptionText;

  public final AppCompatTextView subText;

  public final AppCompatTextView submitButton;

  public final AppCompatTextView titleText;

  /**
   * Inflates the layout using root's layout parameters and adds it to root only when attachToRoot
   * is true.
   */
  public static FragmentBleFirmwareUpdateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBleFirmwareUpdateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentBleFirmwareUpdateBinding>inflateInternal(inflater, R.layout.fragment_ble_firmware_update, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned binding's root
   * view to a hierarchy.
   */
  public static FragmentBleFirmwareUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBleFirmwareUpdateBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentBleFirmwareUpdateBinding>inflateInternal(inflater, R.layout.fragment_ble_firmware_update, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one, casting the library's
   * result to this binding type.
   */
  public static FragmentBleFirmwareUpdateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBleFirmwareUpdateBinding bind(View view, Object component) {
    return (FragmentBleFirmwareUpdateBinding)bind(component, view, R.layout.fragment_ble_firmware_update);
  }
}
