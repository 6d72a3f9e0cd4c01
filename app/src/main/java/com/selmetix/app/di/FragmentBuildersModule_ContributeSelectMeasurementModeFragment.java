/*
 * Provides SelectMeasurementModeFragment's injector as one entry in a map keyed by fragment class.
 * The entry's value builds a child subcomponent for every injection.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.tabs.insights.select_chart_mode.SelectMeasurementModeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeSelectMeasurementModeFragment.SelectMeasurementModeFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSelectMeasurementModeFragment {
  private FragmentBuildersModule_ContributeSelectMeasurementModeFragment() {}

  /**
   * No state survives between injections, because each call through this factory creates a
   * separate subcomponent instance.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectMeasurementModeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectMeasurementModeFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SelectMeasurementModeFragmentSubcomponent extends AndroidInjector<SelectMeasurementModeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SelectMeasurementModeFragment> {}
  }
}
