/*
 * Exposes WyndDbModule.provideOptzSettingsModelDao as a Dagger Factory. Each get() runs
 * provideInstance, which takes a WyndDb from dbProvider and passes it to
 * proxyProvideOptzSettingsModelDao.
 */
package com.selmetix.app.di;

import com.selmetix.app.database.WyndDb;
import com.selmetix.app.database.dao.OptzSettingsModelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OptzSettingsModelDao from the WyndDb that dbProvider returns. Nothing is cached here, so each
 * get() fetches the database and calls provideOptzSettingsModelDao again.
 */
public final class WyndDbModule_ProvideOptzSettingsModelDaoFactory implements Factory<OptzSettingsModelDao> {
  private final WyndDbModule module;

  /**
   * The binding behind this provider decides whether the WyndDb it returns is one shared instance
   * or a new one.
   */
  private final Provider<WyndDb> dbProvider;

  public WyndDbModule_ProvideOptzSettingsModelDaoFactory(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public OptzSettingsModelDao get() {
    return provideInstance(module, dbProvider);
  }

  public static OptzSettingsModelDao provideInstance(WyndDbModule module, Provider<WyndDb> dbProvider) {
    return proxyProvideOptzSettingsModelDao(module, dbProvider.get());
  }

  public static WyndDbModule_ProvideOptzSettingsModelDaoFactory create(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return new WyndDbModule_ProvideOptzSettingsModelDaoFactory(module, dbProvider);
  }

  /**
   * Usable directly with a WyndDb already in hand. The returned DAO is never null, since
   * checkNotNull otherwise throws a NullPointerException with the message below.
   */
  public static OptzSettingsModelDao proxyProvideOptzSettingsModelDao(WyndDbModule instance, WyndDb db) {
    return Preconditions.checkNotNull(instance.provideOptzSettingsModelDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
