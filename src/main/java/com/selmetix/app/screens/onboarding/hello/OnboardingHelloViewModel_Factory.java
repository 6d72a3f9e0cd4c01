/*
 * Creates OnboardingHelloViewModel through its no-argument constructor; create returns one shared
 * factory, and each get or static call makes a new view model.
 */
package com.selmetix.app.screens.onboarding.hello;

import dagger.internal.Factory;

public final class OnboardingHelloViewModel_Factory implements Factory<OnboardingHelloViewModel> {
  private static final OnboardingHelloViewModel_Factory INSTANCE = new OnboardingHelloViewModel_Factory();

  @Override
  public OnboardingHelloViewModel get() {
    return provideInstance();
  }

  public static OnboardingHelloViewModel provideInstance() {
    return new OnboardingHelloViewModel();
  }

  public static OnboardingHelloViewModel_Factory create() {
    return INSTANCE;
  }

  /**
   * Same construction as provideInstance, for callers that need no factory object.
   */
  public static OnboardingHelloViewModel newOnboardingHelloViewModel() {
    return new OnboardingHelloViewModel();
  }
}
