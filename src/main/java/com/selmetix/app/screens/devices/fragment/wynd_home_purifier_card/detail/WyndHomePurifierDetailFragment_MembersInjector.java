/*
 * Provides a WyndHomePurifierDetailFragment with its ViewModel factory. The provider is kept from
 * construction or create. Each injectMembers call takes one factory from it and passes the factory
 * to the shared base-fragment injector for the instance given.
 */
package com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WyndHomePurifierDetailFragment_MembersInjector implements MembersInjector<WyndHomePurifierDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WyndHomePurifierDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WyndHomePurifierDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WyndHomePurifierDetailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WyndHomePurifierDetailFragment instance) {
    // The factory is fetched per call, so fragments share it only if the provider is scoped that
    // way.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
