/*
 * Registers NameLocationActivity with Dagger Android. The IntoMap entry keyed by its class points
 * to this subcomponent's builder, which creates the injector for each instance and brings in
 * FragmentBuildersModule for its fragments.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.location.name.NameLocationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeNameLocationActivity.NameLocationActivitySubcomponent.class)
public abstract class ActivityModule_ContributeNameLocationActivity {
  /**
   * The private constructor blocks instantiation; Dagger only reads the annotations.
   */
  private ActivityModule_ContributeNameLocationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NameLocationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NameLocationActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface NameLocationActivitySubcomponent extends AndroidInjector<NameLocationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NameLocationActivity> {}
  }
}
