/*
 * Registers how OptimizationSettingsActivity is injected: dagger.android finds this module's
 * subcomponent builder by the activity's class key and builds a new subcomponent for each
 * instance.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.optimization.OptimizationSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeOptimizationSettingsActivity.OptimizationSettingsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeOptimizationSettingsActivity {
  private ActivityModule_ContributeOptimizationSettingsActivity() {}

  /**
   * No object is created here; the Builder already implements AndroidInjector.Factory, so this is
   * an upcast.
   */
  @Binds
  @IntoMap
  @ClassKey(OptimizationSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OptimizationSettingsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface OptimizationSettingsActivitySubcomponent extends AndroidInjector<OptimizationSettingsActivity> {
    /**
     * create(activity) seeds the activity into the graph, then builds.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OptimizationSettingsActivity> {}
  }
}
