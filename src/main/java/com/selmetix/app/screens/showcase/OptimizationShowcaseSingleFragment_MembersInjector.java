/*
 * Injects the view model factory into an OptimizationShowcaseSingleFragment. The provider given to
 * the constructor or to create is held unresolved, and a value is drawn from it on every
 * injectMembers call. The value is then set on the inherited field through the base-fragment
 * helper.
 */
package com.selmetix.app.screens.showcase;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptimizationShowcaseSingleFragment_MembersInjector implements MembersInjector<OptimizationShowcaseSingleFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OptimizationShowcaseSingleFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OptimizationShowcaseSingleFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OptimizationShowcaseSingleFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OptimizationShowcaseSingleFragment instance) {
    // Goes through the base-fragment helper because the field is declared on that base class.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
