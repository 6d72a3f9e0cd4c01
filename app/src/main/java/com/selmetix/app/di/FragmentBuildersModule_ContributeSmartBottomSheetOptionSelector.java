/*
 * Makes SmartBottomSheetOptionSelector injectable by registering, under its class key, the builder
 * of a subcomponent that injects one selector instance at a time.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.optimization.SmartBottomSheetOptionSelector;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeSmartBottomSheetOptionSelector.SmartBottomSheetOptionSelectorSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSmartBottomSheetOptionSelector {
  private FragmentBuildersModule_ContributeSmartBottomSheetOptionSelector() {}

  /**
   * The builder is accepted as an AndroidInjector.Factory because AndroidInjector.Builder
   * implements it. Its create call seeds the instance, builds the subcomponent and injects.
   */
  @Binds
  @IntoMap
  @ClassKey(SmartBottomSheetOptionSelector.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SmartBottomSheetOptionSelectorSubcomponent.Builder builder);

  @Subcomponent
  public interface SmartBottomSheetOptionSelectorSubcomponent extends AndroidInjector<SmartBottomSheetOptionSelector> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SmartBottomSheetOptionSelector> {}
  }
}
