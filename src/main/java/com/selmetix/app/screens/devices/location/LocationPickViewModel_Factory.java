/*
 * Builds LocationPickViewModel instances around a MainStore. get and provideInstance fetch the
 * store from the Provider and construct a new view model on each call. newLocationPickViewModel
 * skips the Provider and takes a store directly.
 */
package com.selmetix.app.screens.devices.location;

import com.selmetix.app.repository.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPickViewModel_Factory implements Factory<LocationPickViewModel> {
  private final Provider<MainStore> mainStoreProvider;

  public LocationPickViewModel_Factory(Provider<MainStore> mainStoreProvider) {
    this.mainStoreProvider = mainStoreProvider;
  }

  @Override
  public LocationPickViewModel get() {
    return provideInstance(mainStoreProvider);
  }

  public static LocationPickViewModel provideInstance(Provider<MainStore> mainStoreProvider) {
    // Whether the MainStore is shared between view models depends on how its Provider is bound; a
    // new view model is created on each call regardless.
    return new LocationPickViewModel(mainStoreProvider.get());
  }

  public static LocationPickViewModel_Factory create(Provider<MainStore> mainStoreProvider) {
    return new LocationPickViewModel_Factory(mainStoreProvider);
  }

  public static LocationPickViewModel newLocationPickViewModel(MainStore mainStore) {
    return new LocationPickViewModel(mainStore);
  }
}
