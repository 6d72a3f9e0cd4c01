/*
 * Supplies a WyndHaloAirFragment with its ViewModel factory after the fragment exists. The
 * provider is held from construction, and each injectMembers call takes one factory from it and
 * passes it to the shared base-fragment injector.
 */
package com.selmetix.app.screens.devices.fragment.wynd_halo_card;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WyndHaloAirFragment_MembersInjector implements MembersInjector<WyndHaloAirFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WyndHaloAirFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WyndHaloAirFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WyndHaloAirFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WyndHaloAirFragment instance) {
    // The provider is read on every call, so its scoping decides whether fragments share one
    // factory.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
