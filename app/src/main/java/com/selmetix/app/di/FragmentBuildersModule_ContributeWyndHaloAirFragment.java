/*
 * Connects WyndHaloAirFragment to injection. Its class maps to a builder that creates a
 * subcomponent for each injected instance.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.fragment.wynd_halo_card.WyndHaloAirFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeWyndHaloAirFragment.WyndHaloAirFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeWyndHaloAirFragment {
  private FragmentBuildersModule_ContributeWyndHaloAirFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WyndHaloAirFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WyndHaloAirFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface WyndHaloAirFragmentSubcomponent extends AndroidInjector<WyndHaloAirFragment> {
    /**
     * Abstract; the installing component supplies its implementation.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WyndHaloAirFragment> {}
  }
}
