/*
 * Injects the view model factory into an OptimizationShowcaseHaloSettingFragment. The provider is
 * held unresolved until injectMembers, and each call fetches a fresh value from it. The value is
 * set on the inherited field through the base-fragment static helper.
 */
package com.selmetix.app.screens.showcase.optimizationscreen;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptimizationShowcaseHaloSettingFragment_MembersInjector implements MembersInjector<OptimizationShowcaseHaloSettingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OptimizationShowcaseHaloSettingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OptimizationShowcaseHaloSettingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OptimizationShowcaseHaloSettingFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OptimizationShowcaseHaloSettingFragment instance) {
    // The field is declared on the base fragment, so it is set through that class's helper.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
