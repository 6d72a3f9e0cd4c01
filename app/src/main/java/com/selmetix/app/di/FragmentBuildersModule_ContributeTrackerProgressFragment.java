/*
 * Supplies TrackerProgressFragment's injector. The fragment's class maps to a builder that seeds
 * the instance into a new subcomponent and injects its members.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerProgressFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeTrackerProgressFragment.TrackerProgressFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTrackerProgressFragment {
  private FragmentBuildersModule_ContributeTrackerProgressFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TrackerProgressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackerProgressFragmentSubcomponent.Builder builder);

  /**
   * Lists no modules, so everything it injects must come from the parent component's bindings or
   * the seeded fragment.
   */
  @Subcomponent
  public interface TrackerProgressFragmentSubcomponent extends AndroidInjector<TrackerProgressFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackerProgressFragment> {}
  }
}
