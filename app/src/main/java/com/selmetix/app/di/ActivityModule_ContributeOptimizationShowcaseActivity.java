/*
 * Binds OptimizationShowcaseActivity to an injector factory keyed by its class, so dagger.android
 * can build this activity's own subcomponent, which also carries the fragment bindings.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.showcase.OptimizationShowcaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeOptimizationShowcaseActivity.OptimizationShowcaseActivitySubcomponent.class)
public abstract class ActivityModule_ContributeOptimizationShowcaseActivity {
  /**
   * Never instantiated; the class only holds binding declarations.
   */
  private ActivityModule_ContributeOptimizationShowcaseActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OptimizationShowcaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OptimizationShowcaseActivitySubcomponent.Builder builder);

  /**
   * Its parent is the component installing this module, so the parent's bindings stay visible
   * here.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface OptimizationShowcaseActivitySubcomponent extends AndroidInjector<OptimizationShowcaseActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OptimizationShowcaseActivity> {}
  }
}
