/*
 * Makes TrackerHistoryDao available to the injection graph as a Factory: get() delegates to
 * provideInstance, which pulls the database from dbProvider and passes it with the module to
 * proxyProvideTrackerHistoryDao. create and the static methods let callers build or bypass an
 * instance.
 */
package com.selmetix.app.di;

import com.selmetix.app.database.WyndDb;
import com.selmetix.app.database.dao.TrackerHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TrackerHistoryDao from the WyndDb that dbProvider returns. Nothing is cached here, so each
 * get() fetches the database and calls provideTrackerHistoryDao again.
 */
public final class WyndDbModule_ProvideTrackerHistoryDaoFactory implements Factory<TrackerHistoryDao> {
  private final WyndDbModule module;

  private final Provider<WyndDb> dbProvider;

  public WyndDbModule_ProvideTrackerHistoryDaoFactory(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TrackerHistoryDao get() {
    return provideInstance(module, dbProvider);
  }

  public static TrackerHistoryDao provideInstance(WyndDbModule module, Provider<WyndDb> dbProvider) {
    // The database is fetched again at each call; whether it is the same object depends on
    // dbProvider's scope.
    return proxyProvideTrackerHistoryDao(module, dbProvider.get());
  }

  public static WyndDbModule_ProvideTrackerHistoryDaoFactory create(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return new WyndDbModule_ProvideTrackerHistoryDaoFactory(module, dbProvider);
  }

  public static TrackerHistoryDao proxyProvideTrackerHistoryDao(WyndDbModule instance, WyndDb db) {
    // If the module returns null, this throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideTrackerHistoryDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
