/*
 * Sets the ViewModel factory on InstallingBleFirmwareUpdatesFragment. Its one provider is stored
 * at construction and read on every injectMembers call. The value goes to
 * WyndBaseFragment_MembersInjector, so the field written is the one declared in that base fragment
 * type.
 */
package com.selmetix.app.screens.firmware_update.ble;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallingBleFirmwareUpdatesFragment_MembersInjector implements MembersInjector<InstallingBleFirmwareUpdatesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InstallingBleFirmwareUpdatesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InstallingBleFirmwareUpdatesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InstallingBleFirmwareUpdatesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InstallingBleFirmwareUpdatesFragment instance) {
    // This injector holds no value of its own, only the provider, so each injection reads the
    // provider again.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
