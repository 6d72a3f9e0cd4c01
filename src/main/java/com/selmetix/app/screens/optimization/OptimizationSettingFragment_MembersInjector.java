/*
 * Dagger members injector that fills in the view-model factory of an OptimizationSettingFragment
 * after the fragment is constructed. Each injectMembers call takes a factory from the provider and
 * passes it to the base fragment's injector, so the inherited member is set through the base
 * class.
 */
package com.selmetix.app.screens.optimization;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptimizationSettingFragment_MembersInjector implements MembersInjector<OptimizationSettingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OptimizationSettingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OptimizationSettingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OptimizationSettingFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OptimizationSettingFragment instance) {
    // The provider is queried on every injection, so whether fragments share one factory depends
    // on how that provider is bound.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
