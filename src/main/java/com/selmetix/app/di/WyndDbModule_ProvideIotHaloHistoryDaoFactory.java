/*
 * Provides IOTHaloHistoryDao. A WyndDb comes from dbProvider on each request,
 * WyndDbModule.provideIotHaloHistoryDao turns it into the DAO, and a null result stops injection
 * with an exception.
 */
package com.selmetix.app.di;

import com.selmetix.app.database.WyndDb;
import com.selmetix.app.database.dao.IOTHaloHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WyndDbModule_ProvideIotHaloHistoryDaoFactory implements Factory<IOTHaloHistoryDao> {
  private final WyndDbModule module;

  private final Provider<WyndDb> dbProvider;

  public WyndDbModule_ProvideIotHaloHistoryDaoFactory(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Factory.get is what the graph calls; it only forwards to the static path, so both entry points
   * share one implementation.
   */
  @Override
  public IOTHaloHistoryDao get() {
    return provideInstance(module, dbProvider);
  }

  public static IOTHaloHistoryDao provideInstance(WyndDbModule module, Provider<WyndDb> dbProvider) {
    return proxyProvideIotHaloHistoryDao(module, dbProvider.get());
  }

  public static WyndDbModule_ProvideIotHaloHistoryDaoFactory create(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return new WyndDbModule_ProvideIotHaloHistoryDaoFactory(module, dbProvider);
  }

  public static IOTHaloHistoryDao proxyProvideIotHaloHistoryDao(WyndDbModule instance, WyndDb db) {
    // The message names the @Provides contract, so a null here points at provideIotHaloHistoryDao
    // in WyndDbModule.
    return Preconditions.checkNotNull(instance.provideIotHaloHistoryDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
