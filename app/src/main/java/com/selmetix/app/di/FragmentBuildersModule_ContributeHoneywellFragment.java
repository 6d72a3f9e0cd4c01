/*
 * Registers HoneywellFragment with dagger.android: its subcomponent builder is filed under the
 * fragment's class, and lookup goes by exact runtime class.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.integrations.honeywell.HoneywellFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeHoneywellFragment.HoneywellFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeHoneywellFragment {
  private FragmentBuildersModule_ContributeHoneywellFragment() {}

  /**
   * Works as an upcast, since the Builder implements AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(HoneywellFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HoneywellFragmentSubcomponent.Builder builder);

  /**
   * No modules, so bindings come from parent components.
   */
  @Subcomponent
  public interface HoneywellFragmentSubcomponent extends AndroidInjector<HoneywellFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HoneywellFragment> {}
  }
}
