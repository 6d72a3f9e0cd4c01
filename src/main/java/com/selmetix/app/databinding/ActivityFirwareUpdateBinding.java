/*
 * Holds typed references to the views of the activity_firware_update layout: an action bar frame
 * with a title and back button, plus a content container. Static factories create an instance. The
 * inflate overloads inflate that layout through inflateInternal. The bind overloads attach to a
 * view that is already inflated. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public abstract class ActivityFirwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionBarLayout;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FrameLayout container;

  /**
   * Each view reference is stored once in a final field, so it stays fixed for the life of the
   * binding. The bindingComponent, root and local field count go to ViewDataBinding, which uses
   * the count to track observable fields.
   */
  protected ActivityFirwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionBarLayout, TextView actionBarTitle, AppCompatImageView backButton,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLayout = actionBarLayout;
    this.actionBarTitle = actionBarTitle;
    this.backButton = backButton;
    this.container = container;
  }

  /**
   * With attachToRoot true, the new view is added to root. With false, root only supplies layout
   * parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityFirwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firware_update, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the inflated root gets no parent layout parameters until it is placed
   * in a container.
   */
  @NonNull
  public static ActivityFirwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFirwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firware_update, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_firware_update instead of inflating a new one.
   */
  public static ActivityFirwareUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFirwareUpdateBinding)bind(component, view, R.layout.activity_firware_update);
  }
}
