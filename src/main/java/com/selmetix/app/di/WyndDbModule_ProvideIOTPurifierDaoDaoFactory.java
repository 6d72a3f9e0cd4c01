/*
 * Feeds IOTPurifierDao into injection: a WyndDb from dbProvider goes to
 * WyndDbModule.provideIOTPurifierDaoDao, and the returned DAO is checked for null before being
 * handed out.
 */
package com.selmetix.app.di;

import com.selmetix.app.database.WyndDb;
import com.selmetix.app.database.dao.IOTPurifierDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WyndDbModule_ProvideIOTPurifierDaoDaoFactory implements Factory<IOTPurifierDao> {
  private final WyndDbModule module;

  private final Provider<WyndDb> dbProvider;

  public WyndDbModule_ProvideIOTPurifierDaoDaoFactory(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public IOTPurifierDao get() {
    return provideInstance(module, dbProvider);
  }

  public static IOTPurifierDao provideInstance(WyndDbModule module, Provider<WyndDb> dbProvider) {
    return proxyProvideIOTPurifierDaoDao(module, dbProvider.get());
  }

  /**
   * create and the public constructor are equivalent; both just store their two arguments without
   * checking them for null.
   */
  public static WyndDbModule_ProvideIOTPurifierDaoDaoFactory create(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return new WyndDbModule_ProvideIOTPurifierDaoDaoFactory(module, dbProvider);
  }

  public static IOTPurifierDao proxyProvideIOTPurifierDaoDao(WyndDbModule instance, WyndDb db) {
    // A null from the module method is an error, since that method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideIOTPurifierDaoDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
