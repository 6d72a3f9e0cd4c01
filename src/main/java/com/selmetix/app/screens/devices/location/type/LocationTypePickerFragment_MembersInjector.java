/*
 * Supplies a LocationTypePickerFragment with its view-model factory by reading one from a provider
 * and handing it to the base fragment's injector.
 */
package com.selmetix.app.screens.devices.location.type;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationTypePickerFragment_MembersInjector implements MembersInjector<LocationTypePickerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LocationTypePickerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LocationTypePickerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LocationTypePickerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LocationTypePickerFragment instance) {
    // Asks the provider for a factory on every call, so each injection gets whatever the provider
    // returns at that moment.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
