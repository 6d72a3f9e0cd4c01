/*
 * Gives a LocationPickFragment its ViewModel factory. injectMembers takes one from the Provider
 * held since construction and passes it to the base fragment injector, which assigns it.
 */
package com.selmetix.app.screens.devices.location;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPickFragment_MembersInjector implements MembersInjector<LocationPickFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LocationPickFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LocationPickFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LocationPickFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LocationPickFragment instance) {
    // A fresh get on each call, so whether fragments share a factory follows the Provider's
    // binding.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
