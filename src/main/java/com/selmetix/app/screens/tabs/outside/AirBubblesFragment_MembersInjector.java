/*
 * Dagger members injector for AirBubblesFragment. It holds a provider of ViewModelProvider.Factory
 * and, on injection, passes one factory from it to the base fragment's injector.
 */
package com.selmetix.app.screens.tabs.outside;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirBubblesFragment_MembersInjector implements MembersInjector<AirBubblesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AirBubblesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AirBubblesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AirBubblesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AirBubblesFragment instance) {
    // Calls get() once per injected instance; the provider's scope decides whether that returns a
    // shared or a new factory.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
