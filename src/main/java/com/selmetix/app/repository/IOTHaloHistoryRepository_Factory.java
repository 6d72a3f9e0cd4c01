/*
 * Supplies IOTHaloHistoryRepository objects to dependency injection, each backed by an
 * IOTHaloHistoryDao. A factory made with create keeps a Provider and asks it for a dao each time a
 * repository is requested, then passes that dao to the constructor. A static route builds a
 * repository from a dao given directly.
 */
package com.selmetix.app.repository;

import com.selmetix.app.database.dao.IOTHaloHistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IOTHaloHistoryRepository_Factory implements Factory<IOTHaloHistoryRepository> {
  private final Provider<IOTHaloHistoryDao> iOTHaloHistoryDaoProvider;

  public IOTHaloHistoryRepository_Factory(
      Provider<IOTHaloHistoryDao> iOTHaloHistoryDaoProvider) {
    this.iOTHaloHistoryDaoProvider = iOTHaloHistoryDaoProvider;
  }

  @Override
  public IOTHaloHistoryRepository get() {
    // Fresh repository per call, built through the same static method that callers outside the
    // factory can use.
    return provideInstance(iOTHaloHistoryDaoProvider);
  }

  public static IOTHaloHistoryRepository provideInstance(
      Provider<IOTHaloHistoryDao> iOTHaloHistoryDaoProvider) {
    // The provider is queried here, at request time, not in the constructor.
    return new IOTHaloHistoryRepository(iOTHaloHistoryDaoProvider.get());
  }

  public static IOTHaloHistoryRepository_Factory create(
      Provider<IOTHaloHistoryDao> iOTHaloHistoryDaoProvider) {
    return new IOTHaloHistoryRepository_Factory(iOTHaloHistoryDaoProvider);
  }

  public static IOTHaloHistoryRepository newIOTHaloHistoryRepository(
      IOTHaloHistoryDao iOTHaloHistoryDao) {
    return new IOTHaloHistoryRepository(iOTHaloHistoryDao);
  }
}
