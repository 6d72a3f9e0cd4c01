/*
 * Injects a HoneywellFragment through Dagger's MembersInjector contract. Its single
 * ViewModelProvider.Factory provider is read on each injectMembers call and passed, with the
 * fragment, to the WyndBaseFragment_MembersInjector helper.
 */
package com.selmetix.app.screens.integrations.honeywell;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HoneywellFragment_MembersInjector implements MembersInjector<HoneywellFragment> {
  /**
   * Queried once per injected fragment. Sharing the factory across fragments depends on the
   * provider's scope.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HoneywellFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HoneywellFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HoneywellFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * A null provider is not caught at construction and would fail here instead.
   */
  @Override
  public void injectMembers(HoneywellFragment instance) {
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
