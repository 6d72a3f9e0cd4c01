/*
 * Serves UserGroupDao to the injection graph as a Factory: get() delegates to provideInstance,
 * which gets the database from dbProvider and gives it with the module to
 * proxyProvideUserGroupDaoDao, where the module method runs.
 */
package com.selmetix.app.di;

import com.selmetix.app.database.WyndDb;
import com.selmetix.app.database.dao.UserGroupDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UserGroupDao from the WyndDb that dbProvider returns. Nothing is cached here, so each
 * get() fetches the database and calls provideUserGroupDaoDao again.
 */
public final class WyndDbModule_ProvideUserGroupDaoDaoFactory implements Factory<UserGroupDao> {
  private final WyndDbModule module;

  private final Provider<WyndDb> dbProvider;

  public WyndDbModule_ProvideUserGroupDaoDaoFactory(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserGroupDao get() {
    return provideInstance(module, dbProvider);
  }

  public static UserGroupDao provideInstance(WyndDbModule module, Provider<WyndDb> dbProvider) {
    // Every call asks dbProvider anew, so reuse of one database instance depends on that
    // provider's scope.
    return proxyProvideUserGroupDaoDao(module, dbProvider.get());
  }

  public static WyndDbModule_ProvideUserGroupDaoDaoFactory create(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return new WyndDbModule_ProvideUserGroupDaoDaoFactory(module, dbProvider);
  }

  public static UserGroupDao proxyProvideUserGroupDaoDao(WyndDbModule instance, WyndDb db) {
    // A null result from provideUserGroupDaoDao triggers a NullPointerException with this message
    // rather than a null return.
    return Preconditions.checkNotNull(instance.provideUserGroupDaoDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
