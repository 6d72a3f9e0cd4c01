/*
 * Registers OptimizationShowcaseMaxSettingFragment in the class-keyed map of injector factories,
 * pairing the fragment's class with the builder of its own subcomponent.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseMaxSettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeOptimizationShowcaseMaxSettingFragment.OptimizationShowcaseMaxSettingFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeOptimizationShowcaseMaxSettingFragment {
  private FragmentBuildersModule_ContributeOptimizationShowcaseMaxSettingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OptimizationShowcaseMaxSettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OptimizationShowcaseMaxSettingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface OptimizationShowcaseMaxSettingFragmentSubcomponent extends AndroidInjector<OptimizationShowcaseMaxSettingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OptimizationShowcaseMaxSettingFragment> {}
  }
}
