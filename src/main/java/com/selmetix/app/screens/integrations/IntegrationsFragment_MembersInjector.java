/*
 * Injects an IntegrationsFragment through Dagger's MembersInjector contract. It needs only a
 * ViewModelProvider.Factory provider, which it reads on each injectMembers call and hands to the
 * WyndBaseFragment_MembersInjector helper with the fragment.
 */
package com.selmetix.app.screens.integrations;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class IntegrationsFragment_MembersInjector implements MembersInjector<IntegrationsFragment> {
  /**
   * Queried once per injected fragment, and the provider's scope decides whether the factory is
   * shared.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IntegrationsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IntegrationsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IntegrationsFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * A null provider is not rejected when stored and would fail here.
   */
  @Override
  public void injectMembers(IntegrationsFragment instance) {
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
