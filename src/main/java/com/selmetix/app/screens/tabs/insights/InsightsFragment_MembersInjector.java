/*
 * Injects an InsightsFragment's dependencies. create stores a provider of
 * ViewModelProvider.Factory, and each injectMembers call takes a factory from it and passes it,
 * with the fragment, to WyndBaseFragment_MembersInjector.injectViewModelFactory.
 */
package com.selmetix.app.screens.tabs.insights;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsightsFragment_MembersInjector implements MembersInjector<InsightsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InsightsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InsightsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InsightsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InsightsFragment instance) {
    // The provider is queried on every call, so each fragment gets whatever the provider supplies
    // at that moment.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
