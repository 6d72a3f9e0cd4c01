/*
 * Creates the WyndDb for the graph: it takes the Application from appProvider, passes it to
 * WyndDbModule.provideDb and refuses a null database. The DAO factories in this package each
 * obtain their WyndDb through a Provider<WyndDb>, which this factory, as a Factory<WyndDb>, can
 * serve as.
 */
package com.selmetix.app.di;

import android.app.Application;

import com.selmetix.app.database.WyndDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WyndDbModule_ProvideDbFactory implements Factory<WyndDb> {
  private final WyndDbModule module;

  private final Provider<Application> appProvider;

  public WyndDbModule_ProvideDbFactory(WyndDbModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public WyndDb get() {
    // Nothing is cached here: each get() calls provideDb again, so a single shared database needs
    // scoping outside this class.
    return provideInstance(module, appProvider);
  }

  public static WyndDb provideInstance(WyndDbModule module, Provider<Application> appProvider) {
    return proxyProvideDb(module, appProvider.get());
  }

  public static WyndDbModule_ProvideDbFactory create(WyndDbModule module,
      Provider<Application> appProvider) {
    return new WyndDbModule_ProvideDbFactory(module, appProvider);
  }

  public static WyndDb proxyProvideDb(WyndDbModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideDb(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
