/*
 * Injects the view model factory into an OptimizationShowcaseMaxSettingFragment. The provider is
 * kept unresolved, and each injectMembers call draws a new value from it. That value is set
 * through the base-fragment static helper, because the field belongs to the base class.
 */
package com.selmetix.app.screens.showcase.optimizationscreen;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptimizationShowcaseMaxSettingFragment_MembersInjector implements MembersInjector<OptimizationShowcaseMaxSettingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OptimizationShowcaseMaxSettingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OptimizationShowcaseMaxSettingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OptimizationShowcaseMaxSettingFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OptimizationShowcaseMaxSettingFragment instance) {
    // The factory is fetched from its provider at injection time, once per call.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
