/*
 * Maps NameLocationFragment to an injector factory keyed by its class; each injection builds this
 * subcomponent with the fragment seeded in.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.location.name.NameLocationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeNameLocationFragment.NameLocationFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeNameLocationFragment {
  private FragmentBuildersModule_ContributeNameLocationFragment() {}

  /**
   * Bound by upcast; a repeated key fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(NameLocationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NameLocationFragmentSubcomponent.Builder builder);

  /**
   * Without modules of its own, it inherits parent bindings.
   */
  @Subcomponent
  public interface NameLocationFragmentSubcomponent extends AndroidInjector<NameLocationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NameLocationFragment> {}
  }
}
