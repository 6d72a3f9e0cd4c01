/*
 * Registers TrackerBringOutsideFragment with the class-keyed injector map, so an injection request
 * for that class is served by the subcomponent declared below.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerBringOutsideFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeTrackerBringOutsideFragment.TrackerBringOutsideFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTrackerBringOutsideFragment {
  /**
   * Nothing instantiates this module, because its single binding is abstract.
   */
  private FragmentBuildersModule_ContributeTrackerBringOutsideFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TrackerBringOutsideFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackerBringOutsideFragmentSubcomponent.Builder builder);

  /**
   * Has no modules of its own, so it sees only the parent component's bindings plus the seeded
   * fragment.
   */
  @Subcomponent
  public interface TrackerBringOutsideFragmentSubcomponent extends AndroidInjector<TrackerBringOutsideFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackerBringOutsideFragment> {}
  }
}
