/*
 * Gives a SelectRoomFragment its view-model factory. The provider passed to the constructor or
 * create is kept, and each injectMembers call asks it for one factory and passes it to the base
 * fragment's injection helper.
 */
package com.selmetix.app.screens.select_room.select_room;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRoomFragment_MembersInjector implements MembersInjector<SelectRoomFragment> {
  /**
   * Read only inside injectMembers, so a factory is obtained from the provider each time a
   * fragment is injected, not when this object is built.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SelectRoomFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectRoomFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SelectRoomFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectRoomFragment instance) {
    // The provider's scope decides whether each fragment gets the same factory or a new one.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
