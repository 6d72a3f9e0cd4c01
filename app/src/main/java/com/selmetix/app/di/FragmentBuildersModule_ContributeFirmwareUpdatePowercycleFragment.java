/*
 * Gives FirmwareUpdatePowercycleFragment its own injector: the subcomponent builder is stored
 * under the fragment's class key, and each injection builds a new subcomponent seeded with that
 * fragment.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.firmware_update.FirmwareUpdatePowercycleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeFirmwareUpdatePowercycleFragment.FirmwareUpdatePowercycleFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeFirmwareUpdatePowercycleFragment {
  private FragmentBuildersModule_ContributeFirmwareUpdatePowercycleFragment() {}

  /**
   * Duplicate keys in this map fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(FirmwareUpdatePowercycleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FirmwareUpdatePowercycleFragmentSubcomponent.Builder builder);

  /**
   * Declares no modules, so the bindings it uses come from its parent components.
   */
  @Subcomponent
  public interface FirmwareUpdatePowercycleFragmentSubcomponent extends AndroidInjector<FirmwareUpdatePowercycleFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FirmwareUpdatePowercycleFragment> {}
  }
}
