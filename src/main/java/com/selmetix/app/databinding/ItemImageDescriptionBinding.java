/*
 * Holds the description text and icon views of the item_image_description layout and offers static
 * inflate and bind entry points for it. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.item_image_description. Both bind overloads
 * resolve through ViewDataBinding.bind for the same layout. Where no component is passed,
 * DataBindingUtil.getDefaultComponent() supplies one.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public abstract class ItemImageDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deviceDescription;

  @NonNull
  public final AppCompatImageView deviceIcon;

  /**
   * A subclass must pass deviceDescription before deviceIcon; each is set once into a final field.
   */
  protected ItemImageDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView deviceDescription, AppCompatImageView deviceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceDescription = deviceDescription;
    this.deviceIcon = deviceIcon;
  }

  @NonNull
  public static ItemImageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root. A null root leaves it without a
    // parent.
    return ViewDataBinding.<ItemImageDescriptionBinding>inflateInternal(inflater, R.layout.item_image_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving placement to the caller.
    return ViewDataBinding.<ItemImageDescriptionBinding>inflateInternal(inflater, R.layout.item_image_description, null, false, component);
  }

  public static ItemImageDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view whose layout is item_image_description.
    return (ItemImageDescriptionBinding)bind(component, view, R.layout.item_image_description);
  }
}
