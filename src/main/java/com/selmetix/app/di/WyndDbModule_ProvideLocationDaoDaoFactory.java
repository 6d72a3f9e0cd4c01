/*
 * Supplies LocationDao for injection by pulling WyndDb from dbProvider, handing it to
 * WyndDbModule.provideLocationDaoDao, and guarding against a null result.
 */
package com.selmetix.app.di;

import com.selmetix.app.database.WyndDb;
import com.selmetix.app.database.dao.LocationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WyndDbModule_ProvideLocationDaoDaoFactory implements Factory<LocationDao> {
  private final WyndDbModule module;

  /**
   * A Provider is held rather than a WyndDb, so the database is obtained only when get() runs, not
   * when the factory is built.
   */
  private final Provider<WyndDb> dbProvider;

  public WyndDbModule_ProvideLocationDaoDaoFactory(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public LocationDao get() {
    return provideInstance(module, dbProvider);
  }

  public static LocationDao provideInstance(WyndDbModule module, Provider<WyndDb> dbProvider) {
    return proxyProvideLocationDaoDao(module, dbProvider.get());
  }

  public static WyndDbModule_ProvideLocationDaoDaoFactory create(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return new WyndDbModule_ProvideLocationDaoDaoFactory(module, dbProvider);
  }

  public static LocationDao proxyProvideLocationDaoDao(WyndDbModule instance, WyndDb db) {
    // Non-null is required here: provideLocationDaoDao must return a DAO for every WyndDb it
    // receives.
    return Preconditions.checkNotNull(instance.provideLocationDaoDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
