/*
 * Holds typed references to the two views of the fragment_optimization_showcae_slide layout, a
 * description text and a LinearLayout, and declares no layout variables. The inflate overloads
 * inflate that layout and the bind overloads wrap a view that is already inflated. Both go through
 * ViewDataBinding, which builds the concrete subclass; its constructor assigns both final fields
 * once. The layout name is spelled as it is in the resources, so calls must use this exact name.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.app.R;

public abstract class FragmentOptimizationShowcaeSlideBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * A LinearLayout reference, so callers can add or remove child views at run time.
   */
  @NonNull
  public final LinearLayout tutorialViews;

  /**
   * The views arrive in parameter order. _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected FragmentOptimizationShowcaeSlideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView descriptionText, LinearLayout tutorialViews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.tutorialViews = tutorialViews;
  }

  @NonNull
  public static FragmentOptimizationShowcaeSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimizationShowcaeSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the slide layout and returns its binding, handing on the component.
    return ViewDataBinding.<FragmentOptimizationShowcaeSlideBinding>inflateInternal(inflater, R.layout.fragment_optimization_showcae_slide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOptimizationShowcaeSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root comes back detached with unresolved XML layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimizationShowcaeSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOptimizationShowcaeSlideBinding>inflateInternal(inflater, R.layout.fragment_optimization_showcae_slide, null, false, component);
  }

  public static FragmentOptimizationShowcaeSlideBinding bind(@NonNull View view) {
    // The view must come from the slide layout for the cast in the next overload to yield this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptimizationShowcaeSlideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up or creates the binding for this layout id on the view.
    return (FragmentOptimizationShowcaeSlideBinding)bind(component, view, R.layout.fragment_optimization_showcae_slide);
  }
}
