/*
 * Declares the three typed view references for the bottom-sheet option item layout and the static
 * ways to obtain a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.item_bottom_sheet_option. Both bind overloads go through ViewDataBinding.bind for
 * that same layout. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public abstract class ItemBottomSheetOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final RelativeLayout itemBackground;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Stores each view once in a final field, so a subclass must supply them in exactly this order:
   * endIcon, itemBackground, textView.
   */
  protected ItemBottomSheetOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView endIcon, RelativeLayout itemBackground, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endIcon = endIcon;
    this.itemBackground = itemBackground;
    this.textView = textView;
  }

  @NonNull
  public static ItemBottomSheetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBottomSheetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. A null root means no parent is
    // used for layout parameters.
    return ViewDataBinding.<ItemBottomSheetOptionBinding>inflateInternal(inflater, R.layout.item_bottom_sheet_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomSheetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBottomSheetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemBottomSheetOptionBinding>inflateInternal(inflater, R.layout.item_bottom_sheet_option, null, false, component);
  }

  public static ItemBottomSheetOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomSheetOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_bottom_sheet_option.
    return (ItemBottomSheetOptionBinding)bind(component, view, R.layout.item_bottom_sheet_option);
  }
}
