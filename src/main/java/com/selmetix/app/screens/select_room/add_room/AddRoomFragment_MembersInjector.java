/*
 * Injects an AddRoomFragment by delegating to the base fragment injector. On each injectMembers
 * call it gets a view model factory from the held provider and passes it to
 * BaseFragment_MembersInjector; that factory is the only member set here. create is a static
 * shorthand for the constructor.
 */
package com.selmetix.app.screens.select_room.add_room;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRoomFragment_MembersInjector
    implements MembersInjector<AddRoomFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddRoomFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddRoomFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddRoomFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddRoomFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
