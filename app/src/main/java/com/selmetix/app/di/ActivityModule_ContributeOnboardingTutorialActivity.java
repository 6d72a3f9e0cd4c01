/*
 * Gives OnboardingTutorialActivity a dedicated subcomponent, whose builder is stored under the
 * activity's class in the map that dagger.android consults when an instance of that class is
 * injected.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.onboarding.learn_more.activity.OnboardingTutorialActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeOnboardingTutorialActivity.OnboardingTutorialActivitySubcomponent.class)
public abstract class ActivityModule_ContributeOnboardingTutorialActivity {
  private ActivityModule_ContributeOnboardingTutorialActivity() {}

  /**
   * A second map entry with this same class key would make the Dagger build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(OnboardingTutorialActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingTutorialActivitySubcomponent.Builder builder);

  /**
   * Through FragmentBuildersModule, fragment injectors sit under this subcomponent and inherit its
   * bindings.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface OnboardingTutorialActivitySubcomponent extends AndroidInjector<OnboardingTutorialActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnboardingTutorialActivity> {}
  }
}
