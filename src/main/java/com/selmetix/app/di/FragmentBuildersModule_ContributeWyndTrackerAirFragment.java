/*
 * Lets WyndTrackerAirFragment receive members injection. The nested subcomponent is the injector
 * for that type, and its Builder is registered under the fragment's class in the multibound
 * factory map.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerAirFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeWyndTrackerAirFragment.WyndTrackerAirFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeWyndTrackerAirFragment {
  private FragmentBuildersModule_ContributeWyndTrackerAirFragment() {}

  @Binds
  @IntoMap
  @dagger.multibindings.ClassKey(WyndTrackerAirFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WyndTrackerAirFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface WyndTrackerAirFragmentSubcomponent extends AndroidInjector<WyndTrackerAirFragment> {
    /**
     * The Builder extends AndroidInjector.Builder, which takes the fragment instance as seed
     * before build(). No modules are listed on the subcomponent, so it sees only bindings from its
     * parent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WyndTrackerAirFragment> {}
  }
}
