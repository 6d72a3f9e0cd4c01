/*
 * Creates OnboardingTutorialViewModel through its no-argument constructor; create returns the one
 * shared factory, while get and both static methods construct a new view model on each call, each
 * starting at slide 0.
 */
package com.selmetix.app.screens.onboarding.learn_more.activity;

import dagger.internal.Factory;

public final class OnboardingTutorialViewModel_Factory implements Factory<OnboardingTutorialViewModel> {
  private static final OnboardingTutorialViewModel_Factory INSTANCE = new OnboardingTutorialViewModel_Factory();

  @Override
  public OnboardingTutorialViewModel get() {
    return provideInstance();
  }

  public static OnboardingTutorialViewModel provideInstance() {
    return new OnboardingTutorialViewModel();
  }

  public static OnboardingTutorialViewModel_Factory create() {
    return INSTANCE;
  }

  /**
   * Same result as provideInstance, for callers that need the view model without going through the
   * factory.
   */
  public static OnboardingTutorialViewModel newOnboardingTutorialViewModel() {
    return new OnboardingTutorialViewModel();
  }
}
