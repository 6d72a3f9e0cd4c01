/*
 * Lets TrackerFirmwareUpdateActivity be injected through its own subcomponent, whose builder is
 * keyed by the activity class in the factory map that dagger.android reads.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.firmware_update.ble.TrackerFirmwareUpdateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeTrackerFirmwareUpdateActivity.TrackerFirmwareUpdateActivitySubcomponent.class)
public abstract class ActivityModule_ContributeTrackerFirmwareUpdateActivity {
  private ActivityModule_ContributeTrackerFirmwareUpdateActivity() {}

  /**
   * Works because the Builder implements AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(TrackerFirmwareUpdateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackerFirmwareUpdateActivitySubcomponent.Builder builder);

  /**
   * FragmentBuildersModule places fragment injectors under this activity's subcomponent.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface TrackerFirmwareUpdateActivitySubcomponent extends AndroidInjector<TrackerFirmwareUpdateActivity> {
    /**
     * create() seeds the activity, then builds.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackerFirmwareUpdateActivity> {}
  }
}
