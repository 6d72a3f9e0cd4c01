/*
 * Lets OptimizationShowcaseIndividualChangeFrament receive injected dependencies by mapping its
 * class to a factory that creates a dedicated subcomponent per injection.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseIndividualChangeFrament;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeOptimizationShowcaseIndividualChangeFrament.OptimizationShowcaseIndividualChangeFramentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeOptimizationShowcaseIndividualChangeFrament {
  /**
   * Private so the module cannot be created; none is needed because its only method is abstract.
   */
  private FragmentBuildersModule_ContributeOptimizationShowcaseIndividualChangeFrament() {}

  @Binds
  @IntoMap
  @ClassKey(OptimizationShowcaseIndividualChangeFrament.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OptimizationShowcaseIndividualChangeFramentSubcomponent.Builder builder);

  /**
   * Inherits its single inject method for OptimizationShowcaseIndividualChangeFrament from
   * AndroidInjector.
   */
  @Subcomponent
  public interface OptimizationShowcaseIndividualChangeFramentSubcomponent extends AndroidInjector<OptimizationShowcaseIndividualChangeFrament> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OptimizationShowcaseIndividualChangeFrament> {}
  }
}
