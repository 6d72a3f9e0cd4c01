/*
 * Builds WyndPurifierDetailsViewModel instances from an EssentialRepository. get delegates to
 * provideInstance, which pulls the repository from the stored provider. create wraps a provider,
 * and newWyndPurifierDetailsViewModel builds directly from a repository already in hand.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card;

import com.selmetix.app.repository.EssentialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WyndPurifierDetailsViewModel_Factory implements Factory<WyndPurifierDetailsViewModel> {
  private final Provider<EssentialRepository> essentialRepositoryProvider;

  public WyndPurifierDetailsViewModel_Factory(
      Provider<EssentialRepository> essentialRepositoryProvider) {
    this.essentialRepositoryProvider = essentialRepositoryProvider;
  }

  /**
   * Each call takes the repository from the provider and constructs a new view model; nothing is
   * cached here.
   */
  @Override
  public WyndPurifierDetailsViewModel get() {
    return provideInstance(essentialRepositoryProvider);
  }

  public static WyndPurifierDetailsViewModel provideInstance(
      Provider<EssentialRepository> essentialRepositoryProvider) {
    return new WyndPurifierDetailsViewModel(essentialRepositoryProvider.get());
  }

  public static WyndPurifierDetailsViewModel_Factory create(
      Provider<EssentialRepository> essentialRepositoryProvider) {
    return new WyndPurifierDetailsViewModel_Factory(essentialRepositoryProvider);
  }

  /**
   * Skips the provider entirely and uses the given repository.
   */
  public static WyndPurifierDetailsViewModel newWyndPurifierDetailsViewModel(
      EssentialRepository essentialRepository) {
    return new WyndPurifierDetailsViewModel(essentialRepository);
  }
}
