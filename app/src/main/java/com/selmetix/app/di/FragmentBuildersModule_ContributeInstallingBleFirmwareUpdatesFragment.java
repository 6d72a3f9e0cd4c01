/*
 * Gives InstallingBleFirmwareUpdatesFragment its own subcomponent, reached through a builder
 * stored under the fragment's class key in the factory map; each injection builds a fresh one.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.firmware_update.ble.InstallingBleFirmwareUpdatesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeInstallingBleFirmwareUpdatesFragment.InstallingBleFirmwareUpdatesFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeInstallingBleFirmwareUpdatesFragment {
  private FragmentBuildersModule_ContributeInstallingBleFirmwareUpdatesFragment() {}

  /**
   * Upcast binding with no new object; a repeated key would fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(InstallingBleFirmwareUpdatesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InstallingBleFirmwareUpdatesFragmentSubcomponent.Builder builder);

  /**
   * It adds no modules, relying on parent bindings.
   */
  @Subcomponent
  public interface InstallingBleFirmwareUpdatesFragmentSubcomponent extends AndroidInjector<InstallingBleFirmwareUpdatesFragment> {
    /**
     * create() seeds the fragment, then builds.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InstallingBleFirmwareUpdatesFragment> {}
  }
}
