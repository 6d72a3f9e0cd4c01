/*
 * Creates WyndHaloDetailsViewModel objects, each holding a MainStore. get() calls provideInstance,
 * which asks the store provider for a store at the moment of creation. newWyndHaloDetailsViewModel
 * takes a store directly instead.
 */
package com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo;

import com.selmetix.app.repository.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WyndHaloDetailsViewModel_Factory implements Factory<WyndHaloDetailsViewModel> {
  private final Provider<MainStore> mainStoreProvider;

  public WyndHaloDetailsViewModel_Factory(Provider<MainStore> mainStoreProvider) {
    this.mainStoreProvider = mainStoreProvider;
  }

  @Override
  public WyndHaloDetailsViewModel get() {
    // Every get() builds a separate view model. The provider is consulted again each time.
    return provideInstance(mainStoreProvider);
  }

  public static WyndHaloDetailsViewModel provideInstance(Provider<MainStore> mainStoreProvider) {
    return new WyndHaloDetailsViewModel(mainStoreProvider.get());
  }

  public static WyndHaloDetailsViewModel_Factory create(Provider<MainStore> mainStoreProvider) {
    return new WyndHaloDetailsViewModel_Factory(mainStoreProvider);
  }

  public static WyndHaloDetailsViewModel newWyndHaloDetailsViewModel(MainStore mainStore) {
    return new WyndHaloDetailsViewModel(mainStore);
  }
}
