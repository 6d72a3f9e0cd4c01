/*
 * Supplies OptzSettingsHomePurRepository objects by pulling an OptzSettingsHomePurDao from the
 * held provider and passing it to the repository constructor. get() goes through the static
 * provideInstance. create() builds the factory around a provider, and
 * newOptzSettingsHomePurRepository() skips the provider when the caller already has the DAO.
 */
package com.selmetix.app.repository.optimization;

import com.selmetix.app.database.dao.OptzSettingsHomePurDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptzSettingsHomePurRepository_Factory implements Factory<OptzSettingsHomePurRepository> {
  private final Provider<OptzSettingsHomePurDao> optzSettingsHomePurDaoProvider;

  public OptzSettingsHomePurRepository_Factory(
      Provider<OptzSettingsHomePurDao> optzSettingsHomePurDaoProvider) {
    this.optzSettingsHomePurDaoProvider = optzSettingsHomePurDaoProvider;
  }

  @Override
  public OptzSettingsHomePurRepository get() {
    // The factory keeps no instance, so every call here asks the provider for a DAO again and
    // yields a separate repository object.
    return provideInstance(optzSettingsHomePurDaoProvider);
  }

  public static OptzSettingsHomePurRepository provideInstance(
      Provider<OptzSettingsHomePurDao> optzSettingsHomePurDaoProvider) {
    return new OptzSettingsHomePurRepository(optzSettingsHomePurDaoProvider.get());
  }

  public static OptzSettingsHomePurRepository_Factory create(
      Provider<OptzSettingsHomePurDao> optzSettingsHomePurDaoProvider) {
    return new OptzSettingsHomePurRepository_Factory(optzSettingsHomePurDaoProvider);
  }

  public static OptzSettingsHomePurRepository newOptzSettingsHomePurRepository(
      OptzSettingsHomePurDao optzSettingsHomePurDao) {
    return new OptzSettingsHomePurRepository(optzSettingsHomePurDao);
  }
}
