/*
 * Makes TrackerLocationPermissionFragment injectable. Its class keys an AndroidInjector.Factory
 * entry, and that factory is the builder of the subcomponent declared below.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerLocationPermissionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeTrackerLocationPermissionFragment.TrackerLocationPermissionFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTrackerLocationPermissionFragment {
  /**
   * Never called; no module instance is required.
   */
  private FragmentBuildersModule_ContributeTrackerLocationPermissionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TrackerLocationPermissionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackerLocationPermissionFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TrackerLocationPermissionFragmentSubcomponent extends AndroidInjector<TrackerLocationPermissionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackerLocationPermissionFragment> {}
  }
}
