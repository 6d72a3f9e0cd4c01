/*
 * Supplies EssentialDao instances to the Dagger graph. get() fetches a WyndDb from dbProvider,
 * hands it to WyndDbModule.providEessentialDaoDao, and throws if that returns null.
 */
package com.selmetix.app.di;

import com.selmetix.app.database.WyndDb;
import com.selmetix.app.database.dao.EssentialDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WyndDbModule_ProvidEessentialDaoDaoFactory implements Factory<EssentialDao> {
  private final WyndDbModule module;

  private final Provider<WyndDb> dbProvider;

  /**
   * The constructor stores references only; no database work happens until get() is called.
   */
  public WyndDbModule_ProvidEessentialDaoDaoFactory(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public EssentialDao get() {
    return provideInstance(module, dbProvider);
  }

  public static EssentialDao provideInstance(WyndDbModule module, Provider<WyndDb> dbProvider) {
    // dbProvider.get() runs again on each call and this class caches nothing, so any sharing of
    // the WyndDb depends on how dbProvider is scoped.
    return proxyProvidEessentialDaoDao(module, dbProvider.get());
  }

  public static WyndDbModule_ProvidEessentialDaoDaoFactory create(WyndDbModule module,
      Provider<WyndDb> dbProvider) {
    return new WyndDbModule_ProvidEessentialDaoDaoFactory(module, dbProvider);
  }

  public static EssentialDao proxyProvidEessentialDaoDao(WyndDbModule instance, WyndDb db) {
    return Preconditions.checkNotNull(instance.providEessentialDaoDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
