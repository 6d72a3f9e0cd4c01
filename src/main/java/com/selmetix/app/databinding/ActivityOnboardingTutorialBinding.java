/*
 * Declares the typed handle for the tutorial onboarding layout: five public view fields assigned
 * once in the constructor, a bindable view model slot, and static factories. The inflate overloads
 * all end in inflateInternal with R.layout.activity_onboarding_tutorial, while the bind overloads
 * wrap a view that has already been inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass implements setViewModel to store mViewModel
 * and schedule a rebind.
 */
package com.selmetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selmetix.app.R;
import com.selmetix.app.screens.onboarding.learn_more.activity.OnboardingTutorialViewModel;
import com.selmetix.app.widget.ViewPagerSlider;

public abstract class ActivityOnboardingTutorialBinding extends ViewDataBinding {
  @NonNull
  public final TextView getStartedBtn;

  @NonNull
  public final LinearLayout nextBtn;

  @NonNull
  public final ImageView onboardingBackButton;

  @NonNull
  public final ViewPagerSlider pagerSlider;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Paired with getViewModel as the bindable property; the subclass assigns it, and it stays null
   * until setViewModel is called.
   */
  @Bindable
  protected OnboardingTutorialViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already cast from the subclass's bindings array.
   */
  protected ActivityOnboardingTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView getStartedBtn, LinearLayout nextBtn, ImageView onboardingBackButton,
      ViewPagerSlider pagerSlider, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getStartedBtn = getStartedBtn;
    this.nextBtn = nextBtn;
    this.onboardingBackButton = onboardingBackButton;
    this.pagerSlider = pagerSlider;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable OnboardingTutorialViewModel viewModel);

  @Nullable
  public OnboardingTutorialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under the given parent; when attachToRoot is false the parent is not
    // given the new view.
    return ViewDataBinding.<ActivityOnboardingTutorialBinding>inflateInternal(inflater, R.layout.activity_onboarding_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created without being attached anywhere.
    return ViewDataBinding.<ActivityOnboardingTutorialBinding>inflateInternal(inflater, R.layout.activity_onboarding_tutorial, null, false, component);
  }

  public static ActivityOnboardingTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingTutorialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from this layout, since the lookup is done with
    // R.layout.activity_onboarding_tutorial.
    return (ActivityOnboardingTutorialBinding)bind(component, view, R.layout.activity_onboarding_tutorial);
  }
}
