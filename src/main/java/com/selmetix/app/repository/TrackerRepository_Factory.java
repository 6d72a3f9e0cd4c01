/*
 * Supplies TrackerRepository objects from a TrackerDao provider. create and the constructor only
 * keep the provider, and the DAO is requested when get or provideInstance runs.
 */
package com.selmetix.app.repository;

import com.selmetix.app.database.dao.TrackerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerRepository_Factory implements Factory<TrackerRepository> {
  private final Provider<TrackerDao> trackerDaoProvider;

  public TrackerRepository_Factory(Provider<TrackerDao> trackerDaoProvider) {
    this.trackerDaoProvider = trackerDaoProvider;
  }

  @Override
  public TrackerRepository get() {
    return provideInstance(trackerDaoProvider);
  }

  /**
   * Each call resolves the DAO again and returns a separate TrackerRepository.
   * newTrackerRepository below does the same with a DAO passed in directly.
   */
  public static TrackerRepository provideInstance(Provider<TrackerDao> trackerDaoProvider) {
    return new TrackerRepository(trackerDaoProvider.get());
  }

  public static TrackerRepository_Factory create(Provider<TrackerDao> trackerDaoProvider) {
    return new TrackerRepository_Factory(trackerDaoProvider);
  }

  public static TrackerRepository newTrackerRepository(TrackerDao trackerDao) {
    return new TrackerRepository(trackerDao);
  }
}
