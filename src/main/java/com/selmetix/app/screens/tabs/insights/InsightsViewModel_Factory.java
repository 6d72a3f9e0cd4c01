/*
 * Supplies InsightsViewModel objects to the dependency graph. get forwards to provideInstance,
 * which asks the MainStore provider for a store and builds a new view model around it on every
 * call. create wraps a provider, and newInsightsViewModel skips the provider when a MainStore is
 * already at hand.
 */
package com.selmetix.app.screens.tabs.insights;

import com.selmetix.app.repository.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsightsViewModel_Factory implements Factory<InsightsViewModel> {
  private final Provider<MainStore> mainStoreProvider;

  public InsightsViewModel_Factory(Provider<MainStore> mainStoreProvider) {
    this.mainStoreProvider = mainStoreProvider;
  }

  @Override
  public InsightsViewModel get() {
    return provideInstance(mainStoreProvider);
  }

  public static InsightsViewModel provideInstance(Provider<MainStore> mainStoreProvider) {
    return new InsightsViewModel(mainStoreProvider.get());
  }

  public static InsightsViewModel_Factory create(Provider<MainStore> mainStoreProvider) {
    return new InsightsViewModel_Factory(mainStoreProvider);
  }

  public static InsightsViewModel newInsightsViewModel(MainStore mainStore) {
    return new InsightsViewModel(mainStore);
  }
}
