/*
 * Provides EssentialTrackerPairDao for injection by asking dbProvider for a WyndDb and delegating
 * to the module's providEessentialTrackerPairDaoDao method, then null-checking the result.
 */
package com.selmetix.app.di;

import com.selmetix.app.database.WyndDb;
import com.selmetix.app.database.dao.EssentialTrackerPairDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * module and dbProvider are captured once at construction; both are final, so one factory instance
 * always uses the same module and provider.
 */
public final class WyndDbModule_ProvidEessentialTrackerPairDaoDaoFactory implements Factory<EssentialTrackerPairDao> {
  private final WyndDbModule module;

  private final Provider<WyndDb> dbProvider;

  public WyndDbModule_ProvidEessentialTrackerPairDaoDaoFactory(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public EssentialTrackerPairDao get() {
    return provideInstance(module, dbProvider);
  }

  public static EssentialTrackerPairDao provideInstance(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return proxyProvidEessentialTrackerPairDaoDao(module, dbProvider.get());
  }

  public static WyndDbModule_ProvidEessentialTrackerPairDaoDaoFactory create(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return new WyndDbModule_ProvidEessentialTrackerPairDaoDaoFactory(module, dbProvider);
  }

  public static EssentialTrackerPairDao proxyProvidEessentialTrackerPairDaoDao(WyndDbModule instance,
      WyndDb db) {
    // A null from the module method raises a NullPointerException carrying this message at
    // injection time, rather than later where the DAO is used.
    return Preconditions.checkNotNull(instance.providEessentialTrackerPairDaoDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
