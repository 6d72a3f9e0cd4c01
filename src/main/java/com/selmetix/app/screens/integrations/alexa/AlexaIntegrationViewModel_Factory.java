/*
 * Hands out AlexaIntegrationViewModel instances to Dagger through one shared factory object that
 * holds no state.
 */
package com.selmetix.app.screens.integrations.alexa;

import dagger.internal.Factory;

@SuppressWarnings("ALL")
public final class AlexaIntegrationViewModel_Factory implements
    Factory<AlexaIntegrationViewModel> {
  /**
   * The factory carries no state, so the same instance is returned by every create() call.
   */
  private static final AlexaIntegrationViewModel_Factory INSTANCE = new AlexaIntegrationViewModel_Factory();

  /**
   * Builds a fresh view model with the no-argument constructor on every call, so two calls never
   * share a result.
   */
  @Override
  public AlexaIntegrationViewModel get() {
    return provideInstance();
  }

  public static AlexaIntegrationViewModel provideInstance() {
    return new AlexaIntegrationViewModel();
  }

  public static AlexaIntegrationViewModel_Factory create() {
    return INSTANCE;
  }

  public static AlexaIntegrationViewModel newAlexaIntegrationViewModel() {
    return new AlexaIntegrationViewModel();
  }
}
