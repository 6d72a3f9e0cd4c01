/*
 * Exposes the shared base layout's views as final fields: a coordinator layout with an app bar, a
 * toolbar holding a title and a back button, and a FrameLayout named fragment. Static factories
 * build the binding from activity_wynd_base. No binding variables are declared. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the component overloads, which call
 * inflateInternal or bind with the fixed layout id.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selmetix.app.R;

public abstract class ActivityWyndBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionBarTitle;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarWidget;

  /**
   * The six views arrive already resolved from the layout and are only stored. _localFieldCount
   * goes to the base class unchanged.
   */
  protected ActivityWyndBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionBarTitle, AppCompatImageView backButton,
      CoordinatorLayout coordinatorLayout, FrameLayout fragment, AppBarLayout toolbar,
      Toolbar toolbarWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarTitle = actionBarTitle;
    this.backButton = backButton;
    this.coordinatorLayout = coordinatorLayout;
    this.fragment = fragment;
    this.toolbar = toolbar;
    this.toolbarWidget = toolbarWidget;
  }

  @NonNull
  public static ActivityWyndBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWyndBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the result is added under root. A null root leaves it detached.
    return ViewDataBinding.<ActivityWyndBaseBinding>inflateInternal(inflater, R.layout.activity_wynd_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWyndBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWyndBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, and the caller adds the returned root.
    return ViewDataBinding.<ActivityWyndBaseBinding>inflateInternal(inflater, R.layout.activity_wynd_base, null, false, component);
  }

  public static ActivityWyndBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWyndBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_wynd_base, because that layout id picks the
    // binding class the cast expects.
    return (ActivityWyndBaseBinding)bind(component, view, R.layout.activity_wynd_base);
  }
}
