/*
 * Supplies IOTPurifierRepository objects to dependency injection, each built around an
 * IOTPurifierDao. The factory stores one Provider and, for every request, takes a dao from it and
 * constructs a new repository. A static method builds one from a dao passed in directly instead.
 */
package com.selmetix.app.repository;

import com.selmetix.app.database.dao.IOTPurifierDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IOTPurifierRepository_Factory implements Factory<IOTPurifierRepository> {
  private final Provider<IOTPurifierDao> iOTPurifierDaoProvider;

  public IOTPurifierRepository_Factory(Provider<IOTPurifierDao> iOTPurifierDaoProvider) {
    this.iOTPurifierDaoProvider = iOTPurifierDaoProvider;
  }

  @Override
  public IOTPurifierRepository get() {
    // Every call goes through provideInstance and yields a new repository instance.
    return provideInstance(iOTPurifierDaoProvider);
  }

  public static IOTPurifierRepository provideInstance(
      Provider<IOTPurifierDao> iOTPurifierDaoProvider) {
    // The dao is fetched when the repository is requested, so what it is depends on how the
    // provider is bound.
    return new IOTPurifierRepository(iOTPurifierDaoProvider.get());
  }

  public static IOTPurifierRepository_Factory create(
      Provider<IOTPurifierDao> iOTPurifierDaoProvider) {
    return new IOTPurifierRepository_Factory(iOTPurifierDaoProvider);
  }

  public static IOTPurifierRepository newIOTPurifierRepository(
      IOTPurifierDao iOTPurifierDao) {
    return new IOTPurifierRepository(iOTPurifierDao);
  }
}
