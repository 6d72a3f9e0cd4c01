/*
 * Supplies OnboardingHelloActivity with the members declared on its base activity: a dispatching
 * injector for its fragments and a ViewModelProvider factory. The two providers are stored when
 * the injector is built and queried only inside injectMembers. Those values are then handed to the
 * base activity's static helpers, which assign the fields.
 */
package com.selmetix.app.screens.onboarding.hello;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OnboardingHelloActivity_MembersInjector implements MembersInjector<OnboardingHelloActivity> {
  /**
   * Source of the injector the activity uses to inject its fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OnboardingHelloActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Builds an injector around the providers; neither provider is queried at this point.
   */
  public static MembersInjector<OnboardingHelloActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OnboardingHelloActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingHelloActivity instance) {
    // Both fields are set on every call, so injecting the same activity twice overwrites them with
    // whatever the providers return then.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
