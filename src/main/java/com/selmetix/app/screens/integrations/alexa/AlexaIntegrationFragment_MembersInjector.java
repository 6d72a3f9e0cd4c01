/*
 * Injects an AlexaIntegrationFragment through Dagger's MembersInjector contract. Its single
 * ViewModelProvider.Factory provider is read on each injectMembers call and passed, with the
 * fragment, to the WyndBaseFragment_MembersInjector helper.
 */
package com.selmetix.app.screens.integrations.alexa;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AlexaIntegrationFragment_MembersInjector implements
    MembersInjector<AlexaIntegrationFragment> {
  /**
   * Asked for a factory once per injected fragment. Whether the same factory comes back each time
   * depends on the provider's scope.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AlexaIntegrationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AlexaIntegrationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AlexaIntegrationFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * No null check guards the stored provider, so a null provider would fail here.
   */
  @Override
  public void injectMembers(AlexaIntegrationFragment instance) {
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
