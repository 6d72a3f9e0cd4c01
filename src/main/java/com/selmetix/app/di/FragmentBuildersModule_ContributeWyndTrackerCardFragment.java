/*
 * Contributes WyndTrackerCardFragment to fragment injection by declaring its subcomponent and
 * binding that subcomponent's builder into the map of injector factories, keyed by the fragment
 * class.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerCardFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeWyndTrackerCardFragment.WyndTrackerCardFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeWyndTrackerCardFragment {
  /**
   * The private constructor blocks instantiation; the module holds only abstract declarations, so
   * Dagger never needs an instance of it.
   */
  private FragmentBuildersModule_ContributeWyndTrackerCardFragment() {}

  /**
   * The wildcard factory type lets this entry share one map with the factories for other fragment
   * types.
   */
  @Binds
  @IntoMap
  @dagger.multibindings.ClassKey(WyndTrackerCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WyndTrackerCardFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface WyndTrackerCardFragmentSubcomponent extends AndroidInjector<WyndTrackerCardFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WyndTrackerCardFragment> {}
  }
}
