/*
 * Lets TrackerReadyFragment receive dependencies by mapping its class to the factory for a
 * per-injection subcomponent.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerReadyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeTrackerReadyFragment.TrackerReadyFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTrackerReadyFragment {
  /**
   * Private and unused; the module's only method is abstract.
   */
  private FragmentBuildersModule_ContributeTrackerReadyFragment() {}

  /**
   * The Builder parameter can serve as the map value because AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(TrackerReadyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackerReadyFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TrackerReadyFragmentSubcomponent extends AndroidInjector<TrackerReadyFragment> {
    /**
     * Abstract; it is implemented within the installing component.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackerReadyFragment> {}
  }
}
