/*
 * Registers OnboardingHelloActivity with Dagger Android by mapping its class to the builder of its
 * own subcomponent. That subcomponent includes FragmentBuildersModule for fragment injection.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.onboarding.hello.OnboardingHelloActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeOnboardingHelloActivity.OnboardingHelloActivitySubcomponent.class)
public abstract class ActivityModule_ContributeOnboardingHelloActivity {
  private ActivityModule_ContributeOnboardingHelloActivity() {}

  /**
   * Declaring the builder as an AndroidInjector.Factory under the class key is what the
   * dispatching injector looks up.
   */
  @Binds
  @IntoMap
  @ClassKey(OnboardingHelloActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingHelloActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface OnboardingHelloActivitySubcomponent extends AndroidInjector<OnboardingHelloActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnboardingHelloActivity> {}
  }
}
