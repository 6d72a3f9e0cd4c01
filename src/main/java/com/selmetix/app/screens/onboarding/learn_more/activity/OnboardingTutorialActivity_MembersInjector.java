/*
 * Wires OnboardingTutorialActivity's inherited dependencies: a DispatchingAndroidInjector for its
 * fragments and the ViewModelProvider factory its base class expects. create stores the two
 * providers without calling them. injectMembers then pulls one value from each provider and passes
 * it to the base activity's injection helpers, which set the matching fields on the given
 * activity.
 */
package com.selmetix.app.screens.onboarding.learn_more.activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OnboardingTutorialActivity_MembersInjector implements MembersInjector<OnboardingTutorialActivity> {
  /**
   * Holds the provider for fragment injection rather than an injector instance, so nothing is
   * created until injection runs.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OnboardingTutorialActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Equivalent to the constructor; returns a fresh injector holding the same two providers.
   */
  public static MembersInjector<OnboardingTutorialActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OnboardingTutorialActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingTutorialActivity instance) {
    // Both provider lookups happen here, once for each activity injected.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
