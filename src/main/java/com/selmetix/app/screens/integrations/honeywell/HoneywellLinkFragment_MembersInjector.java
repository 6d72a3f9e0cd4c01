/*
 * Injects a HoneywellLinkFragment through Dagger's MembersInjector contract. Its single
 * ViewModelProvider.Factory provider is read on each injectMembers call and handed, with the
 * fragment, to the WyndBaseFragment_MembersInjector helper.
 */
package com.selmetix.app.screens.integrations.honeywell;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HoneywellLinkFragment_MembersInjector implements
    MembersInjector<HoneywellLinkFragment> {
  /**
   * Read once per injectMembers call. Whether fragments share the resulting factory depends on how
   * the provider is scoped.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HoneywellLinkFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HoneywellLinkFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HoneywellLinkFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * The provider is stored without a null check, so a null one would only fail when this method
   * runs.
   */
  @Override
  public void injectMembers(HoneywellLinkFragment instance) {
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
