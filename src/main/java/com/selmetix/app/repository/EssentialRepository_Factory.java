/*
 * Builds EssentialRepository objects for dependency injection from a Provider of EssentialDao. The
 * provider-backed path asks for a dao each time a repository is requested and wraps it in a new
 * repository, while a static path takes a dao that is already in hand.
 */
package com.selmetix.app.repository;

import com.selmetix.app.database.dao.EssentialDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EssentialRepository_Factory implements Factory<EssentialRepository> {
  private final Provider<EssentialDao> essentialDaoProvider;

  public EssentialRepository_Factory(Provider<EssentialDao> essentialDaoProvider) {
    this.essentialDaoProvider = essentialDaoProvider;
  }

  @Override
  public EssentialRepository get() {
    // Every call builds a fresh repository; sharing one instance has to be arranged by whatever
    // holds this factory.
    return provideInstance(essentialDaoProvider);
  }

  public static EssentialRepository provideInstance(Provider<EssentialDao> essentialDaoProvider) {
    return new EssentialRepository(essentialDaoProvider.get());
  }

  public static EssentialRepository_Factory create(Provider<EssentialDao> essentialDaoProvider) {
    return new EssentialRepository_Factory(essentialDaoProvider);
  }

  /**
   * Skips the provider entirely, for callers that already have an EssentialDao.
   */
  public static EssentialRepository newEssentialRepository(EssentialDao essentialDao) {
    return new EssentialRepository(essentialDao);
  }
}
