/*
 * Dagger factory that builds an OptimizationSettingsViewModel around a MainStore. get() delegates
 * to provideInstance, which asks the provider for a store and builds a new view model on every
 * call. newOptimizationSettingsViewModel does the same for a caller that already holds a store.
 */
package com.selmetix.app.screens.optimization;

import com.selmetix.app.repository.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptimizationSettingsViewModel_Factory implements Factory<OptimizationSettingsViewModel> {
  private final Provider<MainStore> mainStoreProvider;

  public OptimizationSettingsViewModel_Factory(Provider<MainStore> mainStoreProvider) {
    this.mainStoreProvider = mainStoreProvider;
  }

  @Override
  public OptimizationSettingsViewModel get() {
    return provideInstance(mainStoreProvider);
  }

  public static OptimizationSettingsViewModel provideInstance(Provider<MainStore> mainStoreProvider) {
    return new OptimizationSettingsViewModel(mainStoreProvider.get());
  }

  public static OptimizationSettingsViewModel_Factory create(
      Provider<MainStore> mainStoreProvider) {
    return new OptimizationSettingsViewModel_Factory(mainStoreProvider);
  }

  /**
   * Bypasses the provider and wraps the given store directly.
   */
  public static OptimizationSettingsViewModel newOptimizationSettingsViewModel(MainStore mainStore) {
    return new OptimizationSettingsViewModel(mainStore);
  }
}
