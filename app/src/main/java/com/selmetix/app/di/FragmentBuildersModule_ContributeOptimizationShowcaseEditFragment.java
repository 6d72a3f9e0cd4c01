/*
 * Supplies the injector for OptimizationShowcaseEditFragment through a map of injector factories
 * keyed by fragment class.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseEditFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeOptimizationShowcaseEditFragment.OptimizationShowcaseEditFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeOptimizationShowcaseEditFragment {
  private FragmentBuildersModule_ContributeOptimizationShowcaseEditFragment() {}

  /**
   * An injection request for OptimizationShowcaseEditFragment finds this entry by its class and
   * calls the builder. The builder seeds the fragment into a new subcomponent and injects its
   * members.
   */
  @Binds
  @IntoMap
  @ClassKey(OptimizationShowcaseEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OptimizationShowcaseEditFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface OptimizationShowcaseEditFragmentSubcomponent extends AndroidInjector<OptimizationShowcaseEditFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OptimizationShowcaseEditFragment> {}
  }
}
