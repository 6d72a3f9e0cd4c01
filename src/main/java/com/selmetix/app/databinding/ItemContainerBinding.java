/*
 * Exposes the single LinearLayout of the item_container layout and the static entry points that
 * inflate or bind that layout. Each inflate overload reaches ViewDataBinding.inflateInternal for
 * R.layout.item_container. Each bind overload goes through ViewDataBinding.bind for that layout.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public abstract class ItemContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fragmentContainer;

  /**
   * Assigns the container once; as a final field it cannot be swapped after construction.
   */
  protected ItemContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the deprecated one give the same
    // result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the inflated view under root; with a null root no parent is
    // involved.
    return ViewDataBinding.<ItemContainerBinding>inflateInternal(inflater, R.layout.item_container, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, not attached: the returned root still has to be added to a container by the
    // caller.
    return ViewDataBinding.<ItemContainerBinding>inflateInternal(inflater, R.layout.item_container, null, false, component);
  }

  public static ItemContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_container.
    return (ItemContainerBinding)bind(component, view, R.layout.item_container);
  }
}
