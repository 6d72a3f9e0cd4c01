/*
 * Builds WyndTrackerDetailsViewModel instances from a MainStore. get() delegates to
 * provideInstance, which pulls a MainStore from the stored provider and constructs a new view
 * model each time, so two get() calls yield two separate view-model objects.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card;

import com.selmetix.app.repository.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WyndTrackerDetailsViewModel_Factory implements Factory<WyndTrackerDetailsViewModel> {
  private final Provider<MainStore> mainStoreProvider;

  public WyndTrackerDetailsViewModel_Factory(Provider<MainStore> mainStoreProvider) {
    this.mainStoreProvider = mainStoreProvider;
  }

  @Override
  public WyndTrackerDetailsViewModel get() {
    return provideInstance(mainStoreProvider);
  }

  public static WyndTrackerDetailsViewModel provideInstance(Provider<MainStore> mainStoreProvider) {
    return new WyndTrackerDetailsViewModel(mainStoreProvider.get());
  }

  /**
   * The static creator only wraps the provider; nothing is fetched from it until get() is called.
   */
  public static WyndTrackerDetailsViewModel_Factory create(Provider<MainStore> mainStoreProvider) {
    return new WyndTrackerDetailsViewModel_Factory(mainStoreProvider);
  }

  /**
   * Skips the provider for callers that already hold a MainStore instance.
   */
  public static WyndTrackerDetailsViewModel newWyndTrackerDetailsViewModel(MainStore mainStore) {
    return new WyndTrackerDetailsViewModel(mainStore);
  }
}
