/*
 * Provides IOTHaloDao. The factory keeps the module and a Provider<WyndDb>, and each get() follows
 * the chain provideInstance, proxyProvideIOTHaloDaoDao and finally the module's
 * provideIOTHaloDaoDao, returning its non-null result.
 */
package com.selmetix.app.di;

import com.selmetix.app.database.WyndDb;
import com.selmetix.app.database.dao.IOTHaloDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WyndDbModule_ProvideIOTHaloDaoDaoFactory implements Factory<IOTHaloDao> {
  private final WyndDbModule module;

  private final Provider<WyndDb> dbProvider;

  public WyndDbModule_ProvideIOTHaloDaoDaoFactory(WyndDbModule module, Provider<WyndDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public IOTHaloDao get() {
    return provideInstance(module, dbProvider);
  }

  public static IOTHaloDao provideInstance(WyndDbModule module, Provider<WyndDb> dbProvider) {
    // dbProvider.get() runs before the module method, so a failure while obtaining the database
    // surfaces here, before any DAO code runs.
    return proxyProvideIOTHaloDaoDao(module, dbProvider.get());
  }

  public static WyndDbModule_ProvideIOTHaloDaoDaoFactory create(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return new WyndDbModule_ProvideIOTHaloDaoDaoFactory(module, dbProvider);
  }

  public static IOTHaloDao proxyProvideIOTHaloDaoDao(WyndDbModule instance, WyndDb db) {
    return Preconditions.checkNotNull(instance.provideIOTHaloDaoDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
