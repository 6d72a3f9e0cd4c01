/*
 * Sets the injected fields of an OptimizationShowcaseActivity from two Dagger providers, the
 * fragment injector and the view model factory. The providers are only stored when the injector is
 * built. On each injectMembers call, both providers are asked for a value, and the values go to
 * the base-activity static helpers that own those fields.
 */
package com.selmetix.app.screens.showcase;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.WyndBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OptimizationShowcaseActivity_MembersInjector implements MembersInjector<OptimizationShowcaseActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OptimizationShowcaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns a new injector holding the two providers, and nothing is resolved until injection.
   */
  public static MembersInjector<OptimizationShowcaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OptimizationShowcaseActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OptimizationShowcaseActivity instance) {
    // The dispatching fragment injector is set first and the view model factory second, each taken
    // from its provider at this moment.
    WyndBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    WyndBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
