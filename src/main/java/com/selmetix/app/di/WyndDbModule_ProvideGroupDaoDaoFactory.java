/*
 * Makes GroupDao injectable. get() resolves WyndDb through dbProvider, calls
 * WyndDbModule.provideGroupDaoDao with it, and passes the result through Dagger's null check.
 */
package com.selmetix.app.di;

import com.selmetix.app.database.WyndDb;
import com.selmetix.app.database.dao.GroupDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WyndDbModule_ProvideGroupDaoDaoFactory implements Factory<GroupDao> {
  private final WyndDbModule module;

  private final Provider<WyndDb> dbProvider;

  public WyndDbModule_ProvideGroupDaoDaoFactory(WyndDbModule module, Provider<WyndDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public GroupDao get() {
    return provideInstance(module, dbProvider);
  }

  /**
   * Static, so code that already holds a module and a provider can obtain a GroupDao without
   * creating a factory object.
   */
  public static GroupDao provideInstance(WyndDbModule module, Provider<WyndDb> dbProvider) {
    return proxyProvideGroupDaoDao(module, dbProvider.get());
  }

  public static WyndDbModule_ProvideGroupDaoDaoFactory create(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return new WyndDbModule_ProvideGroupDaoDaoFactory(module, dbProvider);
  }

  public static GroupDao proxyProvideGroupDaoDao(WyndDbModule instance, WyndDb db) {
    // Throws NullPointerException with this message if provideGroupDaoDao returns null.
    return Preconditions.checkNotNull(instance.provideGroupDaoDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
