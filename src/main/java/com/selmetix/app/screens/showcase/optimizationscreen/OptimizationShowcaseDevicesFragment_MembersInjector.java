/*
 * Injects the view model factory into an OptimizationShowcaseDevicesFragment. The provider is
 * stored when the injector is made, and a value is taken from it on each injectMembers call. That
 * value is then set through the base-fragment static helper, because the field belongs to the base
 * class.
 */
package com.selmetix.app.screens.showcase.optimizationscreen;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptimizationShowcaseDevicesFragment_MembersInjector implements MembersInjector<OptimizationShowcaseDevicesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OptimizationShowcaseDevicesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OptimizationShowcaseDevicesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OptimizationShowcaseDevicesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OptimizationShowcaseDevicesFragment instance) {
    // The provider is resolved at this point, on every injection.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
