/*
 * Sets the ViewModel factory on FirmwareUpdatePowercycleFragment. The single stored provider is
 * read on every injectMembers call, and its value goes to BaseFragment_MembersInjector, which
 * writes the field declared in the fragment's base class.
 */
package com.selmetix.app.screens.firmware_update;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmwareUpdatePowercycleFragment_MembersInjector implements MembersInjector<FirmwareUpdatePowercycleFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FirmwareUpdatePowercycleFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FirmwareUpdatePowercycleFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FirmwareUpdatePowercycleFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FirmwareUpdatePowercycleFragment instance) {
    // The factory is fetched at injection time, not held by this injector.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
