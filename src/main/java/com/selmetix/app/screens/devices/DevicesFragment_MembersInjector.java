/*
 * Sets the view-model factory on a DevicesFragment instance. Each injectMembers call takes one
 * factory from the provider and passes it to the shared setter in
 * WyndBaseFragment_MembersInjector; unlike the activity injectors, it sets no fragment-dispatching
 * injector.
 */
package com.selmetix.app.screens.devices;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesFragment_MembersInjector implements MembersInjector<DevicesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DevicesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DevicesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DevicesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DevicesFragment instance) {
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
