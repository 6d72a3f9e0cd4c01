/*
 * Maps SplashActivity to an injector factory keyed by its class; each injection builds a new
 * subcomponent holding the activity instance.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.onboarding.splash.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSplashActivity {
  /**
   * Never instantiated; it only carries declarations.
   */
  private ActivityModule_ContributeSplashActivity() {}

  /**
   * Lookup is by exact runtime class, so a subclass would not match this key.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

  /**
   * Through FragmentBuildersModule, fragment injectors sit under this subcomponent.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
