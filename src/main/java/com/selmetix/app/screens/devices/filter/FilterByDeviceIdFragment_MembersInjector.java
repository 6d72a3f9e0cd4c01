/*
 * Sets the view-model factory on a FilterByDeviceIdFragment instance. Each injectMembers call
 * takes one factory from its provider and passes it to
 * WyndBaseFragment_MembersInjector.injectViewModelFactory; no fragment-dispatching injector is
 * involved.
 */
package com.selmetix.app.screens.devices.filter;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterByDeviceIdFragment_MembersInjector implements MembersInjector<FilterByDeviceIdFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FilterByDeviceIdFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilterByDeviceIdFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FilterByDeviceIdFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilterByDeviceIdFragment instance) {
    // get() is called once per injection, so each injected fragment receives whatever the provider
    // returns at that moment.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
