/*
 * Registers TrackerNoStationFragment in the class-keyed injector map, with a subcomponent built
 * afresh whenever an instance is injected.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerNoStationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeTrackerNoStationFragment.TrackerNoStationFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTrackerNoStationFragment {
  private FragmentBuildersModule_ContributeTrackerNoStationFragment() {}

  /**
   * This module must be installed in a component to take effect. A duplicate key for this class in
   * that component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(TrackerNoStationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackerNoStationFragmentSubcomponent.Builder builder);

  /**
   * Inherits the inject method from AndroidInjector.
   */
  @Subcomponent
  public interface TrackerNoStationFragmentSubcomponent extends AndroidInjector<TrackerNoStationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackerNoStationFragment> {}
  }
}
