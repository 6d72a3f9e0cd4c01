/*
 * Adds IntegrationsFragment to the class-keyed map of injector factories, so injecting it builds
 * this subcomponent seeded with the fragment.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.integrations.IntegrationsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeIntegrationsFragment.IntegrationsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeIntegrationsFragment {
  private FragmentBuildersModule_ContributeIntegrationsFragment() {}

  /**
   * Works as an upcast; the Builder is already a Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(IntegrationsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IntegrationsFragmentSubcomponent.Builder builder);

  /**
   * No modules of its own; parent bindings are inherited.
   */
  @Subcomponent
  public interface IntegrationsFragmentSubcomponent extends AndroidInjector<IntegrationsFragment> {
    /**
     * Each create() call builds a new subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IntegrationsFragment> {}
  }
}
