/*
 * Contributes TrackerResetFragment to injection through a class-keyed factory map, whose value
 * builds the subcomponent below.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerResetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeTrackerResetFragment.TrackerResetFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTrackerResetFragment {
  private FragmentBuildersModule_ContributeTrackerResetFragment() {}

  /**
   * Each injection through this entry creates a separate subcomponent, so no state carries over
   * between fragment instances.
   */
  @Binds
  @IntoMap
  @ClassKey(TrackerResetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackerResetFragmentSubcomponent.Builder builder);

  /**
   * Declared as a child through the subcomponents attribute above, which gives it the installing
   * component's bindings.
   */
  @Subcomponent
  public interface TrackerResetFragmentSubcomponent extends AndroidInjector<TrackerResetFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackerResetFragment> {}
  }
}
