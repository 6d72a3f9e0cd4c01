/*
 * Supplies a SimpleBottomSheet with its view-model factory by fetching one from a provider and
 * passing it to the base bottom-sheet injector.
 */
package com.selmetix.app.screens.devices.update_room;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleBottomSheet_MembersInjector implements MembersInjector<SimpleBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SimpleBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SimpleBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SimpleBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SimpleBottomSheet instance) {
    // The provider is queried on every injection, not once at construction, so each call gets
    // whatever the provider returns at that time.
    WyndBaseBottomSheetFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
