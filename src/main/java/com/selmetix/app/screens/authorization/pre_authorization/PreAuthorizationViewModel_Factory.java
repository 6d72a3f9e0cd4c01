/*
 * Dagger factory that builds PreAuthorizationViewModel through the no-argument constructor,
 * handing out one shared factory instance.
 */
package com.selmetix.app.screens.authorization.pre_authorization;

import dagger.internal.Factory;

public final class PreAuthorizationViewModel_Factory implements Factory<PreAuthorizationViewModel> {
  /**
   * The factory holds no state, so create() can return this single instance to every caller.
   */
  private static final PreAuthorizationViewModel_Factory INSTANCE = new PreAuthorizationViewModel_Factory();

  @Override
  public PreAuthorizationViewModel get() {
    // Every call builds a new view model and nothing is cached.
    return provideInstance();
  }

  public static PreAuthorizationViewModel provideInstance() {
    return new PreAuthorizationViewModel();
  }

  public static PreAuthorizationViewModel_Factory create() {
    return INSTANCE;
  }

  public static PreAuthorizationViewModel newPreAuthorizationViewModel() {
    return new PreAuthorizationViewModel();
  }
}
