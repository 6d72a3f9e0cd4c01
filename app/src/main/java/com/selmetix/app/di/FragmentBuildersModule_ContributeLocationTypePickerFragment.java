/*
 * Supplies LocationTypePickerFragment's injector: a subcomponent whose builder sits in the
 * class-keyed factory map, from which dagger.android builds one per injected fragment.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.location.type.LocationTypePickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeLocationTypePickerFragment.LocationTypePickerFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeLocationTypePickerFragment {
  /**
   * Never instantiated; it only carries binding declarations.
   */
  private FragmentBuildersModule_ContributeLocationTypePickerFragment() {}

  /**
   * Upcast binding, since the Builder implements AndroidInjector.Factory; duplicate keys fail the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationTypePickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationTypePickerFragmentSubcomponent.Builder builder);

  /**
   * No modules; parent bindings apply.
   */
  @Subcomponent
  public interface LocationTypePickerFragmentSubcomponent extends AndroidInjector<LocationTypePickerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocationTypePickerFragment> {}
  }
}
