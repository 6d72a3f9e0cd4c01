/*
 * Builds IOTHaloRepository objects for dependency injection from a Provider of IOTHaloDao. Each
 * request pulls a dao from the provider and wraps it in a new repository, and a static route
 * accepts a dao the caller already holds.
 */
package com.selmetix.app.repository;

import com.selmetix.app.database.dao.IOTHaloDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IOTHaloRepository_Factory implements Factory<IOTHaloRepository> {
  private final Provider<IOTHaloDao> iOTHaloDaoProvider;

  public IOTHaloRepository_Factory(Provider<IOTHaloDao> iOTHaloDaoProvider) {
    this.iOTHaloDaoProvider = iOTHaloDaoProvider;
  }

  @Override
  public IOTHaloRepository get() {
    // Nothing is cached, so two calls give two distinct repositories.
    return provideInstance(iOTHaloDaoProvider);
  }

  public static IOTHaloRepository provideInstance(Provider<IOTHaloDao> iOTHaloDaoProvider) {
    return new IOTHaloRepository(iOTHaloDaoProvider.get());
  }

  public static IOTHaloRepository_Factory create(Provider<IOTHaloDao> iOTHaloDaoProvider) {
    return new IOTHaloRepository_Factory(iOTHaloDaoProvider);
  }

  /**
   * Bypasses the provider and uses the given dao as is.
   */
  public static IOTHaloRepository newIOTHaloRepository(IOTHaloDao iOTHaloDao) {
    return new IOTHaloRepository(iOTHaloDao);
  }
}
