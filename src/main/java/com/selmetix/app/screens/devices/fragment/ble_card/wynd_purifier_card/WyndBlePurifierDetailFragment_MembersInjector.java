/*
 * Injects only the view model factory into WyndBlePurifierDetailFragment. It stores one provider
 * and hands that provider's value to the base fragment's static injector each time injectMembers
 * runs.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WyndBlePurifierDetailFragment_MembersInjector implements MembersInjector<WyndBlePurifierDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WyndBlePurifierDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point that only wraps the provider.
   */
  public static MembersInjector<WyndBlePurifierDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WyndBlePurifierDetailFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Calls the provider on every injection rather than caching its result here.
   */
  @Override
  public void injectMembers(WyndBlePurifierDetailFragment instance) {
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
