/*
 * Supplies the injector for TrackerCalibrationActivity: the subcomponent builder is placed in the
 * map of AndroidInjector factories under that class, and dagger.android selects it by the
 * activity's exact runtime class.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.TrackerCalibrationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeTrackerCalibrationActivity.TrackerCalibrationActivitySubcomponent.class)
public abstract class ActivityModule_ContributeTrackerCalibrationActivity {
  private ActivityModule_ContributeTrackerCalibrationActivity() {}

  /**
   * Bound by upcast, with no new object; duplicate keys fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(TrackerCalibrationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackerCalibrationActivitySubcomponent.Builder builder);

  /**
   * Child of the installing component, so that component's bindings stay visible here.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface TrackerCalibrationActivitySubcomponent extends AndroidInjector<TrackerCalibrationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackerCalibrationActivity> {}
  }
}
