/*
 * Gives typed access to the edit icon and the two text views of the item_location layout, plus
 * static inflate and bind entry points. Every inflate path finishes in
 * ViewDataBinding.inflateInternal with R.layout.item_location. Both bind paths go through
 * ViewDataBinding.bind for that layout. The default component from
 * DataBindingUtil.getDefaultComponent() fills in where none is given.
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

public abstract class ItemLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final AppCompatTextView locationIcon;

  @NonNull
  public final AppCompatTextView locationNameTextView;

  /**
   * Order is editIcon, locationIcon, locationNameTextView. locationIcon is a text view, not an
   * image view, so a subclass must pass that type.
   */
  protected ItemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView editIcon, AppCompatTextView locationIcon,
      AppCompatTextView locationNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editIcon = editIcon;
    this.locationIcon = locationIcon;
    this.locationNameTextView = locationNameTextView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With root null there is no parent to take
    // layout parameters from.
    return ViewDataBinding.<ItemLocationBinding>inflateInternal(inflater, R.layout.item_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached view; the caller attaches it.
    return ViewDataBinding.<ItemLocationBinding>inflateInternal(inflater, R.layout.item_location, null, false, component);
  }

  public static ItemLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from item_location, since the result is cast to this type.
    return (ItemLocationBinding)bind(component, view, R.layout.item_location);
  }
}
