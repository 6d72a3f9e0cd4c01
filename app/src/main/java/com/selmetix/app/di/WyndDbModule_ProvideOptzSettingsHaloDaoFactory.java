/*
 * Turns WyndDbModule's provideOptzSettingsHaloDao method into a Dagger Factory. get() delegates to
 * the static provideInstance, which pulls the database from dbProvider and hands it to
 * proxyProvideOptzSettingsHaloDao for the actual call and null check.
 */
package com.selmetix.app.di;

import com.selmetix.app.database.WyndDb;
import com.selmetix.app.database.dao.OptzSettingsHaloDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OptzSettingsHaloDao from the WyndDb that dbProvider returns. Nothing is cached here, so each
 * get() fetches the database and calls provideOptzSettingsHaloDao again.
 */
public final class WyndDbModule_ProvideOptzSettingsHaloDaoFactory implements Factory<OptzSettingsHaloDao> {
  private final WyndDbModule module;

  private final Provider<WyndDb> dbProvider;

  public WyndDbModule_ProvideOptzSettingsHaloDaoFactory(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public OptzSettingsHaloDao get() {
    return provideInstance(module, dbProvider);
  }

  /**
   * Static, so callers that hold a module and a provider can get a DAO without building a factory.
   * Whether repeated calls see the same WyndDb depends on how dbProvider is bound.
   */
  public static OptzSettingsHaloDao provideInstance(WyndDbModule module, Provider<WyndDb> dbProvider) {
    return proxyProvideOptzSettingsHaloDao(module, dbProvider.get());
  }

  public static WyndDbModule_ProvideOptzSettingsHaloDaoFactory create(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return new WyndDbModule_ProvideOptzSettingsHaloDaoFactory(module, dbProvider);
  }

  public static OptzSettingsHaloDao proxyProvideOptzSettingsHaloDao(WyndDbModule instance, WyndDb db) {
    // A null result from provideOptzSettingsHaloDao throws a NullPointerException with this
    // message instead of being returned.
    return Preconditions.checkNotNull(instance.provideOptzSettingsHaloDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
