/*
 * Provides RegistrationActivity's injector: a per-instance subcomponent whose builder is stored
 * under the activity's class in the map of AndroidInjector factories.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.authorization.registration.RegistrationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeRegistrationActivity.RegistrationActivitySubcomponent.class)
public abstract class ActivityModule_ContributeRegistrationActivity {
  /**
   * Holds declarations only, so it is never instantiated.
   */
  private ActivityModule_ContributeRegistrationActivity() {}

  /**
   * A second entry under this key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface RegistrationActivitySubcomponent extends AndroidInjector<RegistrationActivity> {
    /**
     * Seeds the activity into the subcomponent before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegistrationActivity> {}
  }
}
