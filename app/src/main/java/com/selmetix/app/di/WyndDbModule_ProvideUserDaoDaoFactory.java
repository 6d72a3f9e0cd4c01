/*
 * Provides UserDao to the injection graph through a Factory: get() goes to provideInstance, which
 * takes the database from dbProvider and forwards it with the module to proxyProvideUserDaoDao.
 * create is the static way to build one.
 */
package com.selmetix.app.di;

import com.selmetix.app.database.WyndDb;
import com.selmetix.app.database.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UserDao from the WyndDb that dbProvider returns. Nothing is cached here, so each
 * get() fetches the database and calls provideUserDaoDao again.
 */
public final class WyndDbModule_ProvideUserDaoDaoFactory implements Factory<UserDao> {
  private final WyndDbModule module;

  private final Provider<WyndDb> dbProvider;

  public WyndDbModule_ProvideUserDaoDaoFactory(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    return provideInstance(module, dbProvider);
  }

  public static UserDao provideInstance(WyndDbModule module, Provider<WyndDb> dbProvider) {
    // No database is held here; dbProvider is asked on every call and its scope alone decides
    // sharing.
    return proxyProvideUserDaoDao(module, dbProvider.get());
  }

  public static WyndDbModule_ProvideUserDaoDaoFactory create(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return new WyndDbModule_ProvideUserDaoDaoFactory(module, dbProvider);
  }

  public static UserDao proxyProvideUserDaoDao(WyndDbModule instance, WyndDb db) {
    // Rejects a null UserDao from the module by throwing a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserDaoDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
