/*
 * Sets the ViewModel factory on BaseInstallingBleFirmwareFragment. Unlike the non-BLE fragment
 * injectors, it delegates to WyndBaseFragment_MembersInjector, so the field it fills belongs to
 * that base type. The provider is stored once and read each time injectMembers runs.
 */
package com.selmetix.app.screens.firmware_update.ble;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInstallingBleFirmwareFragment_MembersInjector implements MembersInjector<BaseInstallingBleFirmwareFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseInstallingBleFirmwareFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseInstallingBleFirmwareFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseInstallingBleFirmwareFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseInstallingBleFirmwareFragment instance) {
    // Each call obtains a value from the provider, so the instance received depends on how that
    // provider is bound.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
