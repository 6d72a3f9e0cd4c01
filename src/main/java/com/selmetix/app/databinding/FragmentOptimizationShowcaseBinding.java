/*
 * Holds typed references to the views of the fragment_optimization_showcase layout: a ViewPager2,
 * its CircleIndicator3, and two text views named for next and skip. It declares no layout
 * variables. The inflate overloads inflate the layout and the bind overloads wrap a view that is
 * already inflated. Both end in ViewDataBinding, which builds the concrete subclass; its
 * constructor assigns each final field once, so the pager and indicator references stay fixed for
 * the binding's life.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selmetix.app.R;

import me.relex.circleindicator.CircleIndicator3;

public abstract class FragmentOptimizationShowcaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatTextView skip;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * CircleIndicator3 is the indicator type meant for ViewPager2 in that library. It shows nothing
   * until it is linked to the pager.
   */
  @NonNull
  public final CircleIndicator3 viewPagerIndicator;

  /**
   * The subclass supplies the views in this parameter order and passes the number of observable
   * fields it tracks.
   */
  protected FragmentOptimizationShowcaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnNext, AppCompatTextView skip,
      ViewPager2 viewPager, CircleIndicator3 viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.skip = skip;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @NonNull
  public static FragmentOptimizationShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimizationShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_optimization_showcase and returns its binding, handing on
    // the component.
    return ViewDataBinding.<FragmentOptimizationShowcaseBinding>inflateInternal(inflater, R.layout.fragment_optimization_showcase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOptimizationShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimizationShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOptimizationShowcaseBinding>inflateInternal(inflater, R.layout.fragment_optimization_showcase, null, false, component);
  }

  public static FragmentOptimizationShowcaseBinding bind(@NonNull View view) {
    // The view must be the root of this layout for the result to be this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptimizationShowcaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up or creates the binding for this layout id on the view.
    return (FragmentOptimizationShowcaseBinding)bind(component, view, R.layout.fragment_optimization_showcase);
  }
}
