/*
 * Registers OptimizationShowcaseFragment for dependency injection through a class-keyed injector
 * factory, whose subcomponent is built anew for every injection.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.showcase.OptimizationShowcaseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeOptimizationShowcaseFragment.OptimizationShowcaseFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeOptimizationShowcaseFragment {
  private FragmentBuildersModule_ContributeOptimizationShowcaseFragment() {}

  /**
   * Binds the builder as the factory value of the map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(OptimizationShowcaseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OptimizationShowcaseFragmentSubcomponent.Builder builder);

  /**
   * Lists no modules of its own, so it can only use bindings from the parent component plus the
   * seeded fragment instance.
   */
  @Subcomponent
  public interface OptimizationShowcaseFragmentSubcomponent extends AndroidInjector<OptimizationShowcaseFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OptimizationShowcaseFragment> {}
  }
}
