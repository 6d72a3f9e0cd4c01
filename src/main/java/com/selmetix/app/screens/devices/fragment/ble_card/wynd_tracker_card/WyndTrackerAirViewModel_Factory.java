/*
 * Builds WyndTrackerAirViewModel instances from a MainStore. get() delegates to provideInstance,
 * which pulls a MainStore from the stored provider and constructs a new view model each time, so
 * two get() calls yield two separate objects.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card;

import com.selmetix.app.repository.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WyndTrackerAirViewModel_Factory implements Factory<WyndTrackerAirViewModel> {
  private final Provider<MainStore> mainStoreProvider;

  public WyndTrackerAirViewModel_Factory(Provider<MainStore> mainStoreProvider) {
    this.mainStoreProvider = mainStoreProvider;
  }

  @Override
  public WyndTrackerAirViewModel get() {
    return provideInstance(mainStoreProvider);
  }

  public static WyndTrackerAirViewModel provideInstance(Provider<MainStore> mainStoreProvider) {
    return new WyndTrackerAirViewModel(mainStoreProvider.get());
  }

  /**
   * The static creator only wraps the provider; nothing is fetched from it until get() is called.
   */
  public static WyndTrackerAirViewModel_Factory create(Provider<MainStore> mainStoreProvider) {
    return new WyndTrackerAirViewModel_Factory(mainStoreProvider);
  }

  /**
   * Skips the provider for callers that already hold a MainStore.
   */
  public static WyndTrackerAirViewModel newWyndTrackerAirViewModel(MainStore mainStore) {
    return new WyndTrackerAirViewModel(mainStore);
  }
}
