/*
 * Declares the abstract binding for the bottom-sheet layout, holding its title text, cancel text
 * and RecyclerView as final references set once by the constructor. The static inflate and bind
 * methods load or attach R.layout.fragment_bottom_sheet through ViewDataBinding, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetix.app.R;

public abstract class FragmentBottomSheetBinding extends ViewDataBinding {
  /**
   * Stores the three views after ViewDataBinding has been set up with the component, root and
   * observed-field count.
   */
  protected FragmentBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView bottomSheetTitle, AppCompatTextView cancel, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
  }

  public final AppCompatTextView bottomSheetTitle;

  public final AppCompatTextView cancel;

  public final RecyclerView recyclerView;

  /**
   * Inflates into root's layout parameters and attaches the result to root only when attachToRoot
   * is true.
   */
  public static FragmentBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent view, so the returned root is not attached and gets no parent layout
   * parameters.
   */
  public static FragmentBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet, null, false, component);
  }

  /**
   * Creates a binding over an already inflated view of this layout rather than inflating a new
   * one.
   */
  public static FragmentBottomSheetBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetBinding bind(View view, Object component) {
    return (FragmentBottomSheetBinding)bind(component, view, R.layout.fragment_bottom_sheet);
  }
}
