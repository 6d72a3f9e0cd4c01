/*
 * Builds HomeViewModel objects for dependency injection. get forwards to provideInstance, which
 * asks the stored provider for a MainStore on each call, so every get yields a new view model.
 * create wraps a provider, and newHomeViewModel takes a MainStore that is already at hand.
 */
package com.selmetix.app.screens.tabs.home;

import com.selmetix.app.repository.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<MainStore> mainStoreProvider;

  public HomeViewModel_Factory(Provider<MainStore> mainStoreProvider) {
    this.mainStoreProvider = mainStoreProvider;
  }

  @Override
  public HomeViewModel get() {
    return provideInstance(mainStoreProvider);
  }

  public static HomeViewModel provideInstance(Provider<MainStore> mainStoreProvider) {
    return new HomeViewModel(mainStoreProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<MainStore> mainStoreProvider) {
    return new HomeViewModel_Factory(mainStoreProvider);
  }

  public static HomeViewModel newHomeViewModel(MainStore mainStore) {
    return new HomeViewModel(mainStore);
  }
}
