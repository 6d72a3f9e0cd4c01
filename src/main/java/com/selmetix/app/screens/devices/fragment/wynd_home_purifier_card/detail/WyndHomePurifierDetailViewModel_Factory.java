/*
 * Produces WyndHomePurifierDetailViewModel objects around a MainStore. get() routes through
 * provideInstance, which obtains the store from its provider only when a view model is built.
 * newWyndHomePurifierDetailViewModel skips the provider for callers that already hold a store.
 */
package com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail;

import com.selmetix.app.repository.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WyndHomePurifierDetailViewModel_Factory implements Factory<WyndHomePurifierDetailViewModel> {
  private final Provider<MainStore> mainStoreProvider;

  public WyndHomePurifierDetailViewModel_Factory(Provider<MainStore> mainStoreProvider) {
    this.mainStoreProvider = mainStoreProvider;
  }

  @Override
  public WyndHomePurifierDetailViewModel get() {
    // A new view model is created on every get(), and the store provider is asked again each time.
    return provideInstance(mainStoreProvider);
  }

  public static WyndHomePurifierDetailViewModel provideInstance(
      Provider<MainStore> mainStoreProvider) {
    return new WyndHomePurifierDetailViewModel(mainStoreProvider.get());
  }

  public static WyndHomePurifierDetailViewModel_Factory create(
      Provider<MainStore> mainStoreProvider) {
    return new WyndHomePurifierDetailViewModel_Factory(mainStoreProvider);
  }

  public static WyndHomePurifierDetailViewModel newWyndHomePurifierDetailViewModel(
      MainStore mainStore) {
    return new WyndHomePurifierDetailViewModel(mainStore);
  }
}
