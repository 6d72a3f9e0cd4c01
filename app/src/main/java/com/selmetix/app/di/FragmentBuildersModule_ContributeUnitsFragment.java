/*
 * Makes UnitsFragment injectable by keying its subcomponent builder with UnitsFragment.class in
 * the map of injector factories.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.settings.units.UnitsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeUnitsFragment.UnitsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeUnitsFragment {
  private FragmentBuildersModule_ContributeUnitsFragment() {}

  /**
   * Accepted as a factory because AndroidInjector.Builder implements AndroidInjector.Factory. Its
   * create(instance) seeds, builds and injects.
   */
  @Binds
  @IntoMap
  @ClassKey(UnitsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnitsFragmentSubcomponent.Builder builder);

  /**
   * Has no modules, so it uses only the parent component's bindings.
   */
  @Subcomponent
  public interface UnitsFragmentSubcomponent extends AndroidInjector<UnitsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UnitsFragment> {}
  }
}
