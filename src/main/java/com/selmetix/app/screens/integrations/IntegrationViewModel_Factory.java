/*
 * Supplies IntegrationViewModel instances to Dagger through one shared factory object that holds
 * no state.
 */
package com.selmetix.app.screens.integrations;

import dagger.internal.Factory;

@SuppressWarnings("ALL")
public final class IntegrationViewModel_Factory implements Factory<IntegrationViewModel> {
  /**
   * The factory has no fields, so one instance can serve every caller of create().
   */
  private static final IntegrationViewModel_Factory INSTANCE = new IntegrationViewModel_Factory();

  /**
   * Each call builds a new view model with the no-argument constructor, and nothing is cached.
   */
  @Override
  public IntegrationViewModel get() {
    return provideInstance();
  }

  public static IntegrationViewModel provideInstance() {
    return new IntegrationViewModel();
  }

  public static IntegrationViewModel_Factory create() {
    return INSTANCE;
  }

  public static IntegrationViewModel newIntegrationViewModel() {
    return new IntegrationViewModel();
  }
}
