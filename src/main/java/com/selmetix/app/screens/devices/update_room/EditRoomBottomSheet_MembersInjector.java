/*
 * Supplies an EditRoomBottomSheet with its view-model factory, fetched from a provider and set
 * through the base bottom-sheet injector.
 */
package com.selmetix.app.screens.devices.update_room;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditRoomBottomSheet_MembersInjector implements MembersInjector<EditRoomBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditRoomBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditRoomBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EditRoomBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditRoomBottomSheet instance) {
    // Runs only this one step, requesting a factory on every call; the room arguments are copied
    // separately by EditRoomBottomSheetBuilder.injectArguments.
    WyndBaseBottomSheetFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
