/*
 * Supplies EssentialTrackerPairRepository objects to dependency injection, each built around an
 * EssentialTrackerPairDao. A factory instance keeps one Provider and, on every request, takes a
 * dao from it and hands that dao to the repository constructor. A static method also lets callers
 * build a repository from a dao directly, without a provider.
 */
package com.selmetix.app.repository;

import com.selmetix.app.database.dao.EssentialTrackerPairDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EssentialTrackerPairRepository_Factory implements Factory<EssentialTrackerPairRepository> {
  private final Provider<EssentialTrackerPairDao> essentialTrackerPairDaoProvider;

  public EssentialTrackerPairRepository_Factory(
      Provider<EssentialTrackerPairDao> essentialTrackerPairDaoProvider) {
    this.essentialTrackerPairDaoProvider = essentialTrackerPairDaoProvider;
  }

  @Override
  public EssentialTrackerPairRepository get() {
    // Defers to the static provideInstance, so both routes build the repository in the same way.
    return provideInstance(essentialTrackerPairDaoProvider);
  }

  public static EssentialTrackerPairRepository provideInstance(
      Provider<EssentialTrackerPairDao> essentialTrackerPairDaoProvider) {
    // The dao is taken from the provider at call time, not when the factory is created, so each
    // repository receives whatever the provider returns then.
    return new EssentialTrackerPairRepository(essentialTrackerPairDaoProvider.get());
  }

  public static EssentialTrackerPairRepository_Factory create(
      Provider<EssentialTrackerPairDao> essentialTrackerPairDaoProvider) {
    return new EssentialTrackerPairRepository_Factory(essentialTrackerPairDaoProvider);
  }

  public static EssentialTrackerPairRepository newEssentialTrackerPairRepository(
      EssentialTrackerPairDao essentialTrackerPairDao) {
    return new EssentialTrackerPairRepository(essentialTrackerPairDao);
  }
}
