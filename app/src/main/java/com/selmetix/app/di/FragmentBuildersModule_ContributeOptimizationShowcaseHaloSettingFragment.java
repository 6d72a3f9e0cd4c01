/*
 * Contributes OptimizationShowcaseHaloSettingFragment to the app's injector map. The fragment's
 * class is the key and the subcomponent builder below is the factory value.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseHaloSettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeOptimizationShowcaseHaloSettingFragment.OptimizationShowcaseHaloSettingFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeOptimizationShowcaseHaloSettingFragment {
  private FragmentBuildersModule_ContributeOptimizationShowcaseHaloSettingFragment() {}

  /**
   * Takes effect only in a component that installs this module. There, any second binding with the
   * same class key stops the build with a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(OptimizationShowcaseHaloSettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OptimizationShowcaseHaloSettingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface OptimizationShowcaseHaloSettingFragmentSubcomponent extends AndroidInjector<OptimizationShowcaseHaloSettingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OptimizationShowcaseHaloSettingFragment> {}
  }
}
