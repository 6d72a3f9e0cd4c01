/*
 * Builds MainActivityViewModel instances from a MainStore provider through Dagger's Factory
 * interface. get and provideInstance ask the provider for a MainStore on every call. create only
 * wraps a provider. newMainActivityViewModel skips providers and takes a store the caller already
 * holds.
 */
package com.selmetix.app;

import com.selmetix.app.repository.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<MainStore> mainStoreProvider;

  public MainActivityViewModel_Factory(Provider<MainStore> mainStoreProvider) {
    this.mainStoreProvider = mainStoreProvider;
  }

  @Override
  public MainActivityViewModel get() {
    return provideInstance(mainStoreProvider);
  }

  /**
   * Static form of get, usable without a factory instance; each call constructs a new view model.
   */
  public static MainActivityViewModel provideInstance(Provider<MainStore> mainStoreProvider) {
    return new MainActivityViewModel(mainStoreProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<MainStore> mainStoreProvider) {
    return new MainActivityViewModel_Factory(mainStoreProvider);
  }

  public static MainActivityViewModel newMainActivityViewModel(MainStore mainStore) {
    return new MainActivityViewModel(mainStore);
  }
}
