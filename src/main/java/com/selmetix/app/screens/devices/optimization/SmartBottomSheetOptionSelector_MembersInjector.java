/*
 * Supplies a SmartBottomSheetOptionSelector with its view-model factory, taken from a provider and
 * set through the base bottom-sheet injector.
 */
package com.selmetix.app.screens.devices.optimization;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartBottomSheetOptionSelector_MembersInjector implements MembersInjector<SmartBottomSheetOptionSelector> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SmartBottomSheetOptionSelector_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SmartBottomSheetOptionSelector> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SmartBottomSheetOptionSelector_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SmartBottomSheetOptionSelector instance) {
    // Injection goes through the bottom-sheet base injector, and a factory is requested from the
    // provider on every call.
    WyndBaseBottomSheetFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
