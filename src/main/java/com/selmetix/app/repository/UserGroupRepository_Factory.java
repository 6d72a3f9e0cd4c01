/*
 * Supplies UserGroupRepository objects from a UserGroupDao provider. Storing the provider puts off
 * resolving the DAO until get is called, and newUserGroupRepository serves callers that already
 * hold a DAO.
 */
package com.selmetix.app.repository;

import com.selmetix.app.database.dao.UserGroupDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserGroupRepository_Factory implements Factory<UserGroupRepository> {
  private final Provider<UserGroupDao> userGroupDaoProvider;

  public UserGroupRepository_Factory(Provider<UserGroupDao> userGroupDaoProvider) {
    this.userGroupDaoProvider = userGroupDaoProvider;
  }

  @Override
  public UserGroupRepository get() {
    return provideInstance(userGroupDaoProvider);
  }

  /**
   * Calls the provider once per invocation, so each get yields a new repository. An exception from
   * the provider propagates, and no repository is built.
   */
  public static UserGroupRepository provideInstance(Provider<UserGroupDao> userGroupDaoProvider) {
    return new UserGroupRepository(userGroupDaoProvider.get());
  }

  public static UserGroupRepository_Factory create(Provider<UserGroupDao> userGroupDaoProvider) {
    return new UserGroupRepository_Factory(userGroupDaoProvider);
  }

  public static UserGroupRepository newUserGroupRepository(UserGroupDao userGroupDao) {
    return new UserGroupRepository(userGroupDao);
  }
}
