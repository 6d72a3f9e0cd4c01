/*
 * Registers FirmwareUpdateFragment in the class-keyed map of injector factories, so dagger.android
 * builds this subcomponent for it by the fragment's exact runtime class.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.firmware_update.FirmwareUpdateFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeFirmwareUpdateFragment.FirmwareUpdateFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeFirmwareUpdateFragment {
  private FragmentBuildersModule_ContributeFirmwareUpdateFragment() {}

  /**
   * Upcast binding: the Builder is already an AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(FirmwareUpdateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FirmwareUpdateFragmentSubcomponent.Builder builder);

  /**
   * No modules of its own, so it relies on bindings from its parents.
   */
  @Subcomponent
  public interface FirmwareUpdateFragmentSubcomponent extends AndroidInjector<FirmwareUpdateFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FirmwareUpdateFragment> {}
  }
}
