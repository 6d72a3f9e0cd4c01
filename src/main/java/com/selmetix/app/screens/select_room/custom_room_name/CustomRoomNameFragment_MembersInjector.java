/*
 * Injects CustomRoomNameFragment by handing it a ViewModelProvider.Factory through the base
 * fragment's injector. Each injectMembers call takes a fresh value from the provider given at
 * construction, and create is a static shortcut for the constructor.
 */
package com.selmetix.app.screens.select_room.custom_room_name;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomRoomNameFragment_MembersInjector implements MembersInjector<CustomRoomNameFragment> {

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CustomRoomNameFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomRoomNameFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CustomRoomNameFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CustomRoomNameFragment instance) {
    // Nothing besides the base fragment's view-model factory is set by this injector.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
