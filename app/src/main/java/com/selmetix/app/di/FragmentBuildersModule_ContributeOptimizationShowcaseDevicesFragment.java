/*
 * Makes OptimizationShowcaseDevicesFragment injectable. The subcomponent below is declared as a
 * child of any component that installs this module, and its builder is stored under the fragment's
 * class key.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseDevicesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeOptimizationShowcaseDevicesFragment.OptimizationShowcaseDevicesFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeOptimizationShowcaseDevicesFragment {
  /**
   * Private and never called: the module's only binding method is abstract, so no module instance
   * is ever needed.
   */
  private FragmentBuildersModule_ContributeOptimizationShowcaseDevicesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OptimizationShowcaseDevicesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OptimizationShowcaseDevicesFragmentSubcomponent.Builder builder);

  /**
   * Inherits its single inject method for OptimizationShowcaseDevicesFragment from
   * AndroidInjector.
   */
  @Subcomponent
  public interface OptimizationShowcaseDevicesFragmentSubcomponent extends AndroidInjector<OptimizationShowcaseDevicesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OptimizationShowcaseDevicesFragment> {}
  }
}
