/*
 * Adapts WyndDbModule.provideOptzSettingsHomePurDao to the Factory interface. get(),
 * provideInstance and proxyProvideOptzSettingsHomePurDao form one chain from the database provider
 * to a null-checked DAO.
 */
package com.selmetix.app.di;

import com.selmetix.app.database.WyndDb;
import com.selmetix.app.database.dao.OptzSettingsHomePurDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OptzSettingsHomePurDao from the WyndDb that dbProvider returns. Nothing is cached here, so each
 * get() fetches the database and calls provideOptzSettingsHomePurDao again.
 */
public final class WyndDbModule_ProvideOptzSettingsHomePurDaoFactory implements Factory<OptzSettingsHomePurDao> {
  private final WyndDbModule module;

  private final Provider<WyndDb> dbProvider;

  public WyndDbModule_ProvideOptzSettingsHomePurDaoFactory(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public OptzSettingsHomePurDao get() {
    return provideInstance(module, dbProvider);
  }

  public static OptzSettingsHomePurDao provideInstance(WyndDbModule module, Provider<WyndDb> dbProvider) {
    // Resolves dbProvider only here, so the database is requested when a DAO is asked for, not
    // when the factory is built.
    return proxyProvideOptzSettingsHomePurDao(module, dbProvider.get());
  }

  /**
   * Equivalent to the constructor; both only store the two arguments.
   */
  public static WyndDbModule_ProvideOptzSettingsHomePurDaoFactory create(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return new WyndDbModule_ProvideOptzSettingsHomePurDaoFactory(module, dbProvider);
  }

  public static OptzSettingsHomePurDao proxyProvideOptzSettingsHomePurDao(WyndDbModule instance, WyndDb db) {
    // Fails with a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideOptzSettingsHomePurDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
