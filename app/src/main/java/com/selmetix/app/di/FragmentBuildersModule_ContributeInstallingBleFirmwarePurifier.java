/*
 * Registers InstallingBleFirmwarePurifier in the map of AndroidInjector factories under its class;
 * dagger.android picks the entry by exact runtime class and builds a subcomponent holding that
 * instance.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.firmware_update.ble.InstallingBleFirmwarePurifier;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeInstallingBleFirmwarePurifier.InstallingBleFirmwarePurifierSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeInstallingBleFirmwarePurifier {
  private FragmentBuildersModule_ContributeInstallingBleFirmwarePurifier() {}

  /**
   * Works because the Builder implements AndroidInjector.Factory; duplicate keys fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(InstallingBleFirmwarePurifier.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InstallingBleFirmwarePurifierSubcomponent.Builder builder);

  /**
   * Declares no modules, so it draws on parent bindings.
   */
  @Subcomponent
  public interface InstallingBleFirmwarePurifierSubcomponent extends AndroidInjector<InstallingBleFirmwarePurifier> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InstallingBleFirmwarePurifier> {}
  }
}
