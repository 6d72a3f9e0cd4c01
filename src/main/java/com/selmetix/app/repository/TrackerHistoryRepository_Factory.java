/*
 * Supplies TrackerHistoryRepository objects by wrapping one TrackerHistoryDao provider. get and
 * the static provideInstance resolve the DAO only when called, while newTrackerHistoryRepository
 * takes a DAO that is already built.
 */
package com.selmetix.app.repository;

import com.selmetix.app.database.dao.TrackerHistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerHistoryRepository_Factory implements Factory<TrackerHistoryRepository> {
  private final Provider<TrackerHistoryDao> trackerHistoryDaoProvider;

  public TrackerHistoryRepository_Factory(Provider<TrackerHistoryDao> trackerHistoryDaoProvider) {
    this.trackerHistoryDaoProvider = trackerHistoryDaoProvider;
  }

  /**
   * Every call asks the provider for a DAO and builds a new repository around it, so two calls
   * give two separate repository objects.
   */
  @Override
  public TrackerHistoryRepository get() {
    return provideInstance(trackerHistoryDaoProvider);
  }

  public static TrackerHistoryRepository provideInstance(
      Provider<TrackerHistoryDao> trackerHistoryDaoProvider) {
    return new TrackerHistoryRepository(trackerHistoryDaoProvider.get());
  }

  public static TrackerHistoryRepository_Factory create(
      Provider<TrackerHistoryDao> trackerHistoryDaoProvider) {
    return new TrackerHistoryRepository_Factory(trackerHistoryDaoProvider);
  }

  public static TrackerHistoryRepository newTrackerHistoryRepository(
      TrackerHistoryDao trackerHistoryDao) {
    return new TrackerHistoryRepository(trackerHistoryDao);
  }
}
