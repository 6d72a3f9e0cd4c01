/*
 * Registers TrackerSuccessFragment for injection. The fragment's class keys the builder of its own
 * subcomponent in the injector factory map.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerSuccessFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeTrackerSuccessFragment.TrackerSuccessFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTrackerSuccessFragment {
  /**
   * Never called; an abstract binding needs no module instance.
   */
  private FragmentBuildersModule_ContributeTrackerSuccessFragment() {}

  /**
   * Active only where a component installs this module. Another binding with the same class key
   * there is a build error.
   */
  @Binds
  @IntoMap
  @ClassKey(TrackerSuccessFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackerSuccessFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TrackerSuccessFragmentSubcomponent extends AndroidInjector<TrackerSuccessFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackerSuccessFragment> {}
  }
}
