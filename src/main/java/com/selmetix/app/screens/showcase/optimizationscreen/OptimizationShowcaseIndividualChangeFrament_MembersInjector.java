/*
 * Injects the view model factory into an OptimizationShowcaseIndividualChangeFrament. The provider
 * given at construction is read once per injectMembers call, not before. The resulting value is
 * passed to the base-fragment helper, which sets the field inherited from the base class.
 */
package com.selmetix.app.screens.showcase.optimizationscreen;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptimizationShowcaseIndividualChangeFrament_MembersInjector implements MembersInjector<OptimizationShowcaseIndividualChangeFrament> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OptimizationShowcaseIndividualChangeFrament_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OptimizationShowcaseIndividualChangeFrament> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OptimizationShowcaseIndividualChangeFrament_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OptimizationShowcaseIndividualChangeFrament instance) {
    // The provider is asked for its value on every injection, not once when the injector is
    // created.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
