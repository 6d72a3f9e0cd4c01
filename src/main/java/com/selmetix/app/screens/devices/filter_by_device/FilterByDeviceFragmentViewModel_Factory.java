/*
 * Creates FilterByDeviceFragmentViewModel objects from a MainStore. The factory keeps only the
 * store provider; get() passes it to provideInstance, which calls get() on the provider and builds
 * a new view model each time.
 */
package com.selmetix.app.screens.devices.filter_by_device;

import com.selmetix.app.repository.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterByDeviceFragmentViewModel_Factory implements Factory<FilterByDeviceFragmentViewModel> {
  private final Provider<MainStore> mainStoreProvider;

  public FilterByDeviceFragmentViewModel_Factory(Provider<MainStore> mainStoreProvider) {
    this.mainStoreProvider = mainStoreProvider;
  }

  @Override
  public FilterByDeviceFragmentViewModel get() {
    return provideInstance(mainStoreProvider);
  }

  public static FilterByDeviceFragmentViewModel provideInstance(
      Provider<MainStore> mainStoreProvider) {
    return new FilterByDeviceFragmentViewModel(mainStoreProvider.get());
  }

  public static FilterByDeviceFragmentViewModel_Factory create(
      Provider<MainStore> mainStoreProvider) {
    return new FilterByDeviceFragmentViewModel_Factory(mainStoreProvider);
  }

  public static FilterByDeviceFragmentViewModel newFilterByDeviceFragmentViewModel(
      MainStore mainStore) {
    // Skips the provider entirely and passes the given store straight to the constructor.
    return new FilterByDeviceFragmentViewModel(mainStore);
  }
}
