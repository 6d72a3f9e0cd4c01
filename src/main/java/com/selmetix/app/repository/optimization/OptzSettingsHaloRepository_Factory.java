/*
 * Builds OptzSettingsHaloRepository objects from a provider of OptzSettingsHaloDao. get() hands
 * off to provideInstance, which takes a DAO from the provider and constructs a new repository.
 * create() wraps a provider in a factory, while newOptzSettingsHaloRepository() builds a
 * repository straight from a DAO already in hand, with no provider involved.
 */
package com.selmetix.app.repository.optimization;

import com.selmetix.app.database.dao.OptzSettingsHaloDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptzSettingsHaloRepository_Factory implements Factory<OptzSettingsHaloRepository> {
  private final Provider<OptzSettingsHaloDao> optzSettingsHaloDaoProvider;

  public OptzSettingsHaloRepository_Factory(
      Provider<OptzSettingsHaloDao> optzSettingsHaloDaoProvider) {
    this.optzSettingsHaloDaoProvider = optzSettingsHaloDaoProvider;
  }

  @Override
  public OptzSettingsHaloRepository get() {
    // Nothing is cached, so each call to get() asks the provider for a DAO again and returns a
    // distinct repository.
    return provideInstance(optzSettingsHaloDaoProvider);
  }

  public static OptzSettingsHaloRepository provideInstance(
      Provider<OptzSettingsHaloDao> optzSettingsHaloDaoProvider) {
    return new OptzSettingsHaloRepository(optzSettingsHaloDaoProvider.get());
  }

  public static OptzSettingsHaloRepository_Factory create(
      Provider<OptzSettingsHaloDao> optzSettingsHaloDaoProvider) {
    return new OptzSettingsHaloRepository_Factory(optzSettingsHaloDaoProvider);
  }

  public static OptzSettingsHaloRepository newOptzSettingsHaloRepository(
      OptzSettingsHaloDao optzSettingsHaloDao) {
    return new OptzSettingsHaloRepository(optzSettingsHaloDao);
  }
}
