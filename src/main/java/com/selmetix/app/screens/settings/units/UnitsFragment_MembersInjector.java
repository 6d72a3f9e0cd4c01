/*
 * Supplies a UnitsFragment with its view model factory. The provider passed to create or to the
 * constructor is kept, and each injectMembers call takes a fresh value from it. That value is set
 * through the base-fragment helper, since the field lives on the base class.
 */
package com.selmetix.app.screens.settings.units;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitsFragment_MembersInjector implements MembersInjector<UnitsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UnitsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UnitsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Wraps the given provider in a new injector on every call, and does not resolve the provider
    // here.
    return new UnitsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UnitsFragment instance) {
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
