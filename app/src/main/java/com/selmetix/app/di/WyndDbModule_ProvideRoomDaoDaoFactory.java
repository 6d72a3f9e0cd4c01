/*
 * Wraps the module's RoomDao provider method as a Factory for the injection graph: get() passes
 * through provideInstance, which takes the database from dbProvider and gives it with the module
 * to proxyProvideRoomDaoDao.
 */
package com.selmetix.app.di;

import com.selmetix.app.database.WyndDb;
import com.selmetix.app.database.dao.RoomDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RoomDao from the WyndDb that dbProvider returns. Nothing is cached here, so each
 * get() fetches the database and calls provideRoomDaoDao again.
 */
public final class WyndDbModule_ProvideRoomDaoDaoFactory implements Factory<RoomDao> {
  private final WyndDbModule module;

  private final Provider<WyndDb> dbProvider;

  public WyndDbModule_ProvideRoomDaoDaoFactory(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public RoomDao get() {
    return provideInstance(module, dbProvider);
  }

  public static RoomDao provideInstance(WyndDbModule module, Provider<WyndDb> dbProvider) {
    // Whether the same database comes back each time depends only on how dbProvider is scoped.
    return proxyProvideRoomDaoDao(module, dbProvider.get());
  }

  public static WyndDbModule_ProvideRoomDaoDaoFactory create(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return new WyndDbModule_ProvideRoomDaoDaoFactory(module, dbProvider);
  }

  public static RoomDao proxyProvideRoomDaoDao(WyndDbModule instance, WyndDb db) {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never see a null RoomDao.
    return Preconditions.checkNotNull(instance.provideRoomDaoDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
