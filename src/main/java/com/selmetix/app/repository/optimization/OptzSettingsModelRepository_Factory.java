/*
 * Creates OptzSettingsModelRepository objects from a provider of OptzSettingsModelDao. get()
 * routes through provideInstance, which fetches the DAO and calls the repository constructor. The
 * static create() wraps a provider, and newOptzSettingsModelRepository() constructs a repository
 * directly from a supplied DAO.
 */
package com.selmetix.app.repository.optimization;

import com.selmetix.app.database.dao.OptzSettingsModelDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptzSettingsModelRepository_Factory implements Factory<OptzSettingsModelRepository> {
  private final Provider<OptzSettingsModelDao> optzSettingsModelDaoProvider;

  public OptzSettingsModelRepository_Factory(
      Provider<OptzSettingsModelDao> optzSettingsModelDaoProvider) {
    this.optzSettingsModelDaoProvider = optzSettingsModelDaoProvider;
  }

  @Override
  public OptzSettingsModelRepository get() {
    // No instance is stored, so repeated calls produce repeated repositories, each built from a
    // fresh provider lookup.
    return provideInstance(optzSettingsModelDaoProvider);
  }

  public static OptzSettingsModelRepository provideInstance(
      Provider<OptzSettingsModelDao> optzSettingsModelDaoProvider) {
    return new OptzSettingsModelRepository(optzSettingsModelDaoProvider.get());
  }

  public static OptzSettingsModelRepository_Factory create(
      Provider<OptzSettingsModelDao> optzSettingsModelDaoProvider) {
    return new OptzSettingsModelRepository_Factory(optzSettingsModelDaoProvider);
  }

  public static OptzSettingsModelRepository newOptzSettingsModelRepository(
      OptzSettingsModelDao optzSettingsModelDao) {
    return new OptzSettingsModelRepository(optzSettingsModelDao);
  }
}
