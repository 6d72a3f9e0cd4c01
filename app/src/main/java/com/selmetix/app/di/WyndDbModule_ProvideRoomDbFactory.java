/*
 * Exposes the WyndDb as a plain RoomDatabase for the injection graph: get() runs provideInstance,
 * which fetches the database from dbProvider and passes it with the module to proxyProvideRoomDb.
 */
package com.selmetix.app.di;

import androidx.room.RoomDatabase;

import com.selmetix.app.database.WyndDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the same WyndDb under the RoomDatabase type. Nothing is cached here, so each
 * get() fetches the database and calls provideRoomDb again.
 */
public final class WyndDbModule_ProvideRoomDbFactory implements Factory<RoomDatabase> {
  private final WyndDbModule module;

  private final Provider<WyndDb> dbProvider;

  public WyndDbModule_ProvideRoomDbFactory(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public RoomDatabase get() {
    return provideInstance(module, dbProvider);
  }

  public static RoomDatabase provideInstance(WyndDbModule module, Provider<WyndDb> dbProvider) {
    // Each call asks dbProvider again; only its own scoping decides whether one instance is
    // shared.
    return proxyProvideRoomDb(module, dbProvider.get());
  }

  public static WyndDbModule_ProvideRoomDbFactory create(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return new WyndDbModule_ProvideRoomDbFactory(module, dbProvider);
  }

  public static RoomDatabase proxyProvideRoomDb(WyndDbModule instance, WyndDb db) {
    // Null from provideRoomDb is turned into a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideRoomDb(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
