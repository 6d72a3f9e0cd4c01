/*
 * Registers LocationPickFragment with dagger.android by filing its subcomponent builder under the
 * fragment's class; lookup goes by exact runtime class.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.location.LocationPickFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeLocationPickFragment.LocationPickFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeLocationPickFragment {
  private FragmentBuildersModule_ContributeLocationPickFragment() {}

  /**
   * A second entry with this key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationPickFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationPickFragmentSubcomponent.Builder builder);

  /**
   * Declares no modules, so it relies on parent bindings.
   */
  @Subcomponent
  public interface LocationPickFragmentSubcomponent extends AndroidInjector<LocationPickFragment> {
    /**
     * Seeds the fragment before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocationPickFragment> {}
  }
}
