/*
 * Wires TrackerFactoryResetSuccess into class-keyed injection. Its class maps to the builder of a
 * subcomponent whose only job is injecting that type.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerFactoryResetSuccess;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeTrackerFactoryResetSuccess.TrackerFactoryResetSuccessSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTrackerFactoryResetSuccess {
  private FragmentBuildersModule_ContributeTrackerFactoryResetSuccess() {}

  @Binds
  @IntoMap
  @ClassKey(TrackerFactoryResetSuccess.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackerFactoryResetSuccessSubcomponent.Builder builder);

  @Subcomponent
  public interface TrackerFactoryResetSuccessSubcomponent extends AndroidInjector<TrackerFactoryResetSuccess> {
    /**
     * Kept abstract; it is implemented inside whichever component installs this module, and its
     * create(instance) seeds, builds and injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackerFactoryResetSuccess> {}
  }
}
