/*
 * Lets the injection graph obtain TrackerDao through a Factory: get() calls provideInstance, which
 * reads the database from dbProvider and hands it, together with the module, to
 * proxyProvideTrackerDaoDao. The static methods can be called without an instance.
 */
package com.selmetix.app.di;

import com.selmetix.app.database.WyndDb;
import com.selmetix.app.database.dao.TrackerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TrackerDao from the WyndDb that dbProvider returns. Nothing is cached here, so each
 * get() fetches the database and calls provideTrackerDaoDao again.
 */
public final class WyndDbModule_ProvideTrackerDaoDaoFactory implements Factory<TrackerDao> {
  private final WyndDbModule module;

  private final Provider<WyndDb> dbProvider;

  public WyndDbModule_ProvideTrackerDaoDaoFactory(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TrackerDao get() {
    return provideInstance(module, dbProvider);
  }

  public static TrackerDao provideInstance(WyndDbModule module, Provider<WyndDb> dbProvider) {
    // dbProvider is consulted on every call, so sharing of the database rests on that provider's
    // scope.
    return proxyProvideTrackerDaoDao(module, dbProvider.get());
  }

  public static WyndDbModule_ProvideTrackerDaoDaoFactory create(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return new WyndDbModule_ProvideTrackerDaoDaoFactory(module, dbProvider);
  }

  public static TrackerDao proxyProvideTrackerDaoDao(WyndDbModule instance, WyndDb db) {
    // A null TrackerDao from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideTrackerDaoDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
