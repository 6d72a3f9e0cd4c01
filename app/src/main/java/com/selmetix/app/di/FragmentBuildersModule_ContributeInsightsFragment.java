/*
 * Maps HoneywellFragment's sibling InsightsFragment to its injector factory in the class-keyed
 * map, from which dagger.android builds this subcomponent.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.tabs.insights.InsightsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeInsightsFragment.InsightsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeInsightsFragment {
  private FragmentBuildersModule_ContributeInsightsFragment() {}

  /**
   * Bound by upcast; the Builder is an AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(InsightsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InsightsFragmentSubcomponent.Builder builder);

  /**
   * No modules; it sees parent bindings.
   */
  @Subcomponent
  public interface InsightsFragmentSubcomponent extends AndroidInjector<InsightsFragment> {
    /**
     * Seeds the fragment before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InsightsFragment> {}
  }
}
