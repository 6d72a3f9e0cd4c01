/*
 * Gives a NameLocationFragment its ViewModel factory. On each injectMembers call it gets a factory
 * from the Provider it was built with and hands it to the base fragment injector for assignment.
 */
package com.selmetix.app.screens.devices.location.name;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NameLocationFragment_MembersInjector implements MembersInjector<NameLocationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NameLocationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NameLocationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NameLocationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NameLocationFragment instance) {
    // get runs per injection, so whether fragments share a factory depends on the Provider's
    // binding.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
