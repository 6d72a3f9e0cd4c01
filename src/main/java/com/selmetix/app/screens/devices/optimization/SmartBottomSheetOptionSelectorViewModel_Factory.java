/*
 * Builds SmartBottomSheetOptionSelectorViewModel instances from a MainStore provider, either
 * through get on a factory instance or through the static helpers.
 */
package com.selmetix.app.screens.devices.optimization;

import com.selmetix.app.repository.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartBottomSheetOptionSelectorViewModel_Factory implements Factory<SmartBottomSheetOptionSelectorViewModel> {
  private final Provider<MainStore> mainStoreProvider;

  public SmartBottomSheetOptionSelectorViewModel_Factory(Provider<MainStore> mainStoreProvider) {
    this.mainStoreProvider = mainStoreProvider;
  }

  @Override
  public SmartBottomSheetOptionSelectorViewModel get() {
    return provideInstance(mainStoreProvider);
  }

  public static SmartBottomSheetOptionSelectorViewModel provideInstance(
      Provider<MainStore> mainStoreProvider) {
    // The store is fetched at construction time, so each get call produces a new view model from
    // whatever store the provider returns then.
    return new SmartBottomSheetOptionSelectorViewModel(mainStoreProvider.get());
  }

  public static SmartBottomSheetOptionSelectorViewModel_Factory create(
      Provider<MainStore> mainStoreProvider) {
    return new SmartBottomSheetOptionSelectorViewModel_Factory(mainStoreProvider);
  }

  public static SmartBottomSheetOptionSelectorViewModel newSmartBottomSheetOptionSelectorViewModel(
      MainStore mainStore) {
    // Skips the provider entirely for callers that already hold a MainStore.
    return new SmartBottomSheetOptionSelectorViewModel(mainStore);
  }
}
