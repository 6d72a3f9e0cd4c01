/*
 * Registers a Dagger Android injector for LocationPickActivity. The map entry keyed by the
 * activity class lets the dispatching injector find this subcomponent's builder when the activity
 * asks to be injected. The subcomponent installs FragmentBuildersModule so that activity's
 * fragments can be injected too.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.location.LocationPickActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeLocationPickActivity.LocationPickActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLocationPickActivity {
  private ActivityModule_ContributeLocationPickActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LocationPickActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationPickActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface LocationPickActivitySubcomponent extends AndroidInjector<LocationPickActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocationPickActivity> {}
  }
}
