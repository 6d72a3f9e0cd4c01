/*
 * Creates DevicesViewModel objects that depend on a MainStore. get() and provideInstance resolve
 * the store from the provider on every call and build a new view model each time, while
 * newDevicesViewModel takes a store the caller already holds.
 */
package com.selmetix.app.screens.devices;

import com.selmetix.app.repository.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesViewModel_Factory implements Factory<DevicesViewModel> {
  private final Provider<MainStore> mainStoreProvider;

  public DevicesViewModel_Factory(Provider<MainStore> mainStoreProvider) {
    this.mainStoreProvider = mainStoreProvider;
  }

  @Override
  public DevicesViewModel get() {
    return provideInstance(mainStoreProvider);
  }

  public static DevicesViewModel provideInstance(Provider<MainStore> mainStoreProvider) {
    return new DevicesViewModel(mainStoreProvider.get());
  }

  public static DevicesViewModel_Factory create(Provider<MainStore> mainStoreProvider) {
    return new DevicesViewModel_Factory(mainStoreProvider);
  }

  public static DevicesViewModel newDevicesViewModel(MainStore mainStore) {
    return new DevicesViewModel(mainStore);
  }
}
