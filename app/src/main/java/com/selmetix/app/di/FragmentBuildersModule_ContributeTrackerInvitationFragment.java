/*
 * Registers TrackerInvitationFragment for injection, keying its subcomponent builder by the
 * fragment's class in the injector factory map.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerInvitationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeTrackerInvitationFragment.TrackerInvitationFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTrackerInvitationFragment {
  private FragmentBuildersModule_ContributeTrackerInvitationFragment() {}

  /**
   * Each use builds a new subcomponent, so nothing scoped to it is shared between fragment
   * instances.
   */
  @Binds
  @IntoMap
  @ClassKey(TrackerInvitationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackerInvitationFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TrackerInvitationFragmentSubcomponent extends AndroidInjector<TrackerInvitationFragment> {
    /**
     * Abstract; it is implemented by the component that installs this module.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackerInvitationFragment> {}
  }
}
