/*
 * Makes WyndHaloDetailsFragment injectable through a map of injector factories keyed by class,
 * backed by the subcomponent below.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo.WyndHaloDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeWyndHaloDetailsFragment.WyndHaloDetailsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeWyndHaloDetailsFragment {
  private FragmentBuildersModule_ContributeWyndHaloDetailsFragment() {}

  /**
   * Takes effect only in a component that installs this module, where this key must be unique.
   */
  @Binds
  @IntoMap
  @ClassKey(WyndHaloDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WyndHaloDetailsFragmentSubcomponent.Builder builder);

  /**
   * Lists no modules, so it injects only from the parent's bindings and the seeded fragment.
   */
  @Subcomponent
  public interface WyndHaloDetailsFragmentSubcomponent extends AndroidInjector<WyndHaloDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WyndHaloDetailsFragment> {}
  }
}
