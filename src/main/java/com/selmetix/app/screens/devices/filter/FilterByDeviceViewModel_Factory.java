/*
 * Creates FilterByDeviceViewModel objects around a MainStore. get() defers to provideInstance,
 * which resolves the store from the provider and constructs a new view model on every call;
 * newFilterByDeviceViewModel serves a caller that already holds a store, and create only wraps a
 * provider.
 */
package com.selmetix.app.screens.devices.filter;

import com.selmetix.app.repository.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterByDeviceViewModel_Factory implements Factory<FilterByDeviceViewModel> {
  private final Provider<MainStore> mainStoreProvider;

  public FilterByDeviceViewModel_Factory(Provider<MainStore> mainStoreProvider) {
    this.mainStoreProvider = mainStoreProvider;
  }

  @Override
  public FilterByDeviceViewModel get() {
    return provideInstance(mainStoreProvider);
  }

  public static FilterByDeviceViewModel provideInstance(Provider<MainStore> mainStoreProvider) {
    return new FilterByDeviceViewModel(mainStoreProvider.get());
  }

  public static FilterByDeviceViewModel_Factory create(Provider<MainStore> mainStoreProvider) {
    return new FilterByDeviceViewModel_Factory(mainStoreProvider);
  }

  public static FilterByDeviceViewModel newFilterByDeviceViewModel(MainStore mainStore) {
    return new FilterByDeviceViewModel(mainStore);
  }
}
