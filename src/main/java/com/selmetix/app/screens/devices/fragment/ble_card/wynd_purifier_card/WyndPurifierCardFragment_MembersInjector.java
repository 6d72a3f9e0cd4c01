/*
 * Injects only the view model factory into WyndPurifierCardFragment. It stores one provider and,
 * on each injectMembers call, passes that provider's value to the base fragment's static injector.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WyndPurifierCardFragment_MembersInjector implements MembersInjector<WyndPurifierCardFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WyndPurifierCardFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point that only wraps the provider.
   */
  public static MembersInjector<WyndPurifierCardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WyndPurifierCardFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Reads the provider on each call, so each injection may receive a different factory if the
   * provider is unscoped.
   */
  @Override
  public void injectMembers(WyndPurifierCardFragment instance) {
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
