/*
 * Injects the ViewModel factory into the fragment through the base-fragment injector's static
 * setter, taking it from the provider on each injectMembers call; create is a static factory that
 * does the same as the constructor.
 */
package com.selmetix.app.model.integrations.alexa;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlexaWebViewForCodeFragment_MembersInjector implements MembersInjector<AlexaWebViewForCodeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AlexaWebViewForCodeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AlexaWebViewForCodeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AlexaWebViewForCodeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AlexaWebViewForCodeFragment instance) {
    // The factory is taken from the provider when injection runs, not when this injector is built.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
