/*
 * Lets PurifierFirmwareUpdateActivity be injected through its own subcomponent: the builder is
 * filed under the activity's class in the factory map, and each injection builds a fresh
 * subcomponent from it.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.firmware_update.ble.PurifierFirmwareUpdateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributePurifierFirmwareUpdateActivity.PurifierFirmwareUpdateActivitySubcomponent.class)
public abstract class ActivityModule_ContributePurifierFirmwareUpdateActivity {
  private ActivityModule_ContributePurifierFirmwareUpdateActivity() {}

  /**
   * Duplicate class keys in this map fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(PurifierFirmwareUpdateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PurifierFirmwareUpdateActivitySubcomponent.Builder builder);

  /**
   * Fragment injectors from FragmentBuildersModule are placed under this subcomponent.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface PurifierFirmwareUpdateActivitySubcomponent extends AndroidInjector<PurifierFirmwareUpdateActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PurifierFirmwareUpdateActivity> {}
  }
}
