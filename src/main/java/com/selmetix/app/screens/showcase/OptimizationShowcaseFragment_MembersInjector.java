/*
 * Injects the view model factory into an OptimizationShowcaseFragment. The provider is stored when
 * the injector is created, and each injectMembers call reads a new value from it. That value is
 * passed to the base-fragment helper that sets the inherited field.
 */
package com.selmetix.app.screens.showcase;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptimizationShowcaseFragment_MembersInjector implements MembersInjector<OptimizationShowcaseFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OptimizationShowcaseFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OptimizationShowcaseFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OptimizationShowcaseFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OptimizationShowcaseFragment instance) {
    // The factory is resolved here, per injection, and not when the injector is built.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
