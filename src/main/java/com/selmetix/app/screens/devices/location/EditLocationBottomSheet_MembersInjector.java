/*
 * Supplies an EditLocationBottomSheet with its ViewModel factory. It keeps the Provider given at
 * creation, and each injectMembers call gets a factory from it and passes the factory, with the
 * sheet, to the base bottom-sheet injector, which does the assignment.
 */
package com.selmetix.app.screens.devices.location;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditLocationBottomSheet_MembersInjector implements MembersInjector<EditLocationBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditLocationBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditLocationBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EditLocationBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditLocationBottomSheet instance) {
    // get is called on every injection, so whether sheets share one factory depends on how the
    // Provider is bound.
    WyndBaseBottomSheetFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
