/*
 * Injects the view model factory into an OptimizationShowcaseEditFragment. The stored provider is
 * only read when injectMembers runs, once per call. The resulting value is set through the
 * base-fragment helper that owns the inherited field.
 */
package com.selmetix.app.screens.showcase.optimizationscreen;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptimizationShowcaseEditFragment_MembersInjector implements MembersInjector<OptimizationShowcaseEditFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OptimizationShowcaseEditFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OptimizationShowcaseEditFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OptimizationShowcaseEditFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OptimizationShowcaseEditFragment instance) {
    // A new value is requested from the provider on each injection.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
