/*
 * Creates GroupRepository objects for dependency injection. Each request takes a GroupDao from the
 * stored Provider and passes it to a new repository; a static route builds one from a dao the
 * caller already holds.
 */
package com.selmetix.app.repository;

import com.selmetix.app.database.dao.GroupDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupRepository_Factory implements Factory<GroupRepository> {
  private final Provider<GroupDao> groupDaoProvider;

  public GroupRepository_Factory(Provider<GroupDao> groupDaoProvider) {
    this.groupDaoProvider = groupDaoProvider;
  }

  @Override
  public GroupRepository get() {
    // Returns a new repository on every call rather than caching one.
    return provideInstance(groupDaoProvider);
  }

  public static GroupRepository provideInstance(Provider<GroupDao> groupDaoProvider) {
    return new GroupRepository(groupDaoProvider.get());
  }

  public static GroupRepository_Factory create(Provider<GroupDao> groupDaoProvider) {
    return new GroupRepository_Factory(groupDaoProvider);
  }

  /**
   * Does not touch any Provider; the given dao goes straight to the constructor.
   */
  public static GroupRepository newGroupRepository(GroupDao groupDao) {
    return new GroupRepository(groupDao);
  }
}
