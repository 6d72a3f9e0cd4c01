/*
 * Wires OptimizationSettingFragment into map-based injection. A class-keyed map entry points at a
 * builder that creates a fresh subcomponent to inject each fragment instance.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.optimization.OptimizationSettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeOptimizationSettingFragment.OptimizationSettingFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeOptimizationSettingFragment {
  private FragmentBuildersModule_ContributeOptimizationSettingFragment() {}

  /**
   * This works because AndroidInjector.Builder implements AndroidInjector.Factory. Reusing this
   * class key in another module of the same component is a build error.
   */
  @Binds
  @IntoMap
  @ClassKey(OptimizationSettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OptimizationSettingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface OptimizationSettingFragmentSubcomponent extends AndroidInjector<OptimizationSettingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OptimizationSettingFragment> {}
  }
}
