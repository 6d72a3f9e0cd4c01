/*
 * Contributes TrackerCheckingFragment's injector factory to a map keyed by class. The entry points
 * at a builder that creates one subcomponent per injection.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerCheckingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeTrackerCheckingFragment.TrackerCheckingFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTrackerCheckingFragment {
  private FragmentBuildersModule_ContributeTrackerCheckingFragment() {}

  /**
   * Effective only once this module is installed in a component. A second module reusing this key
   * there is rejected at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(TrackerCheckingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackerCheckingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TrackerCheckingFragmentSubcomponent extends AndroidInjector<TrackerCheckingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackerCheckingFragment> {}
  }
}
