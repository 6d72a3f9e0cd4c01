/*
 * Maps OnboardingNoDevicesActivity to its own injector: the subcomponent builder is put into the
 * class-keyed map of injector factories, and dagger.android picks it by the activity's exact
 * runtime class.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.onboarding.no_devices.OnboardingNoDevicesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeOnboardingNoDevicesActivity.OnboardingNoDevicesActivitySubcomponent.class)
public abstract class ActivityModule_ContributeOnboardingNoDevicesActivity {
  private ActivityModule_ContributeOnboardingNoDevicesActivity() {}

  /**
   * Works as a plain upcast, because the Builder is itself an AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(OnboardingNoDevicesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingNoDevicesActivitySubcomponent.Builder builder);

  /**
   * Fragment bindings from FragmentBuildersModule become children of this activity's subcomponent,
   * so they can see what it binds.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface OnboardingNoDevicesActivitySubcomponent extends AndroidInjector<OnboardingNoDevicesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnboardingNoDevicesActivity> {}
  }
}
