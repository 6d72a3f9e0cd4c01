/*
 * Creates OptimizationShowcaseViewModel objects, which need no dependencies. create hands out one
 * shared factory instance, while get, provideInstance and newOptimizationShowcaseViewModel each
 * construct a new view model on every call.
 */
package com.selmetix.app.screens.showcase;

import dagger.internal.Factory;

public final class OptimizationShowcaseViewModel_Factory implements Factory<OptimizationShowcaseViewModel> {
  /**
   * The factory holds no state, so this single instance can be shared by every caller of create.
   */
  private static final OptimizationShowcaseViewModel_Factory INSTANCE = new OptimizationShowcaseViewModel_Factory();

  @Override
  public OptimizationShowcaseViewModel get() {
    // Builds a new view model on each call, and does not cache it.
    return provideInstance();
  }

  public static OptimizationShowcaseViewModel provideInstance() {
    return new OptimizationShowcaseViewModel();
  }

  public static OptimizationShowcaseViewModel_Factory create() {
    return INSTANCE;
  }

  public static OptimizationShowcaseViewModel newOptimizationShowcaseViewModel() {
    return new OptimizationShowcaseViewModel();
  }
}
