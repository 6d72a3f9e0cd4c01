/*
 * Gives a WyndHaloDetailsFragment its ViewModel factory. The provider is stored once, through the
 * constructor or create. Each injectMembers call takes one factory from it and hands the factory
 * to the base-fragment injector.
 */
package com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WyndHaloDetailsFragment_MembersInjector implements MembersInjector<WyndHaloDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WyndHaloDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WyndHaloDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WyndHaloDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WyndHaloDetailsFragment instance) {
    // The provider is read on each call, so its scoping decides whether the factory is shared.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
