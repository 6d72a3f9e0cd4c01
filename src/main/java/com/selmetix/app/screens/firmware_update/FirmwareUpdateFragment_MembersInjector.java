/*
 * Sets the ViewModel factory on FirmwareUpdateFragment. create or the constructor keeps a single
 * provider, and injectMembers passes its current value to BaseFragment_MembersInjector, which
 * writes the field the fragment inherits from its base class.
 */
package com.selmetix.app.screens.firmware_update;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmwareUpdateFragment_MembersInjector implements MembersInjector<FirmwareUpdateFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FirmwareUpdateFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FirmwareUpdateFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FirmwareUpdateFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FirmwareUpdateFragment instance) {
    // The provider is queried on each injection rather than once at construction.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
