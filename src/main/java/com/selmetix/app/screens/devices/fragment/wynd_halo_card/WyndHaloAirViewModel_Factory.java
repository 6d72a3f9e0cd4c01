/*
 * Builds WyndHaloAirViewModel objects, each wrapping a MainStore. get() goes through
 * provideInstance, which pulls the store from the provider only when an instance is made.
 * newWyndHaloAirViewModel serves callers that already hold a store.
 */
package com.selmetix.app.screens.devices.fragment.wynd_halo_card;

import com.selmetix.app.repository.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WyndHaloAirViewModel_Factory implements Factory<WyndHaloAirViewModel> {
  private final Provider<MainStore> mainStoreProvider;

  public WyndHaloAirViewModel_Factory(Provider<MainStore> mainStoreProvider) {
    this.mainStoreProvider = mainStoreProvider;
  }

  @Override
  public WyndHaloAirViewModel get() {
    // Each get() builds a new view model and asks the provider for a store again.
    return provideInstance(mainStoreProvider);
  }

  public static WyndHaloAirViewModel provideInstance(Provider<MainStore> mainStoreProvider) {
    return new WyndHaloAirViewModel(mainStoreProvider.get());
  }

  public static WyndHaloAirViewModel_Factory create(Provider<MainStore> mainStoreProvider) {
    return new WyndHaloAirViewModel_Factory(mainStoreProvider);
  }

  public static WyndHaloAirViewModel newWyndHaloAirViewModel(MainStore mainStore) {
    return new WyndHaloAirViewModel(mainStore);
  }
}
