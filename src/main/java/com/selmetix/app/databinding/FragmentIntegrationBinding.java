/*
 * Holds typed references to the seven views of the fragment_integration layout: a title, subtitle,
 * divider, two description texts, and text views named for submit and cancel. It declares no
 * layout variables, so it only gives access to those views. The inflate overloads inflate the
 * layout and the bind overloads wrap a view that is already inflated. Both reach ViewDataBinding,
 * which builds the concrete subclass; its constructor assigns each final field once.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public abstract class FragmentIntegrationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView description1;

  @NonNull
  public final AppCompatTextView description2;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView submitButton;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The subclass passes views in this parameter order from its bindings array: cancelBtn from slot
   * 7 first, title from slot 1 last.
   */
  protected FragmentIntegrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelBtn, AppCompatTextView description1, AppCompatTextView description2,
      View divider, AppCompatTextView submitButton, AppCompatTextView subtitle,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.description1 = description1;
    this.description2 = description2;
    this.divider = divider;
    this.submitButton = submitButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static FragmentIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_integration and returns the binding created for it,
    // handing on the component.
    return ViewDataBinding.<FragmentIntegrationBinding>inflateInternal(inflater, R.layout.fragment_integration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root is returned detached and its XML layout params are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIntegrationBinding>inflateInternal(inflater, R.layout.fragment_integration, null, false, component);
  }

  public static FragmentIntegrationBinding bind(@NonNull View view) {
    // The view must come from fragment_integration for the cast in the next overload to yield this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegrationBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up or creates the binding for this layout id on the view.
    return (FragmentIntegrationBinding)bind(component, view, R.layout.fragment_integration);
  }
}
