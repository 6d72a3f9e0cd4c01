/*
 * Gives SelectDeviceActivity its own subcomponent, reached through a factory stored under its
 * class key; the subcomponent inherits the installing component's bindings and adds the fragment
 * ones.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.select_device.SelectDeviceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeSelectDeviceActivity.SelectDeviceActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSelectDeviceActivity {
  private ActivityModule_ContributeSelectDeviceActivity() {}

  /**
   * Bound by upcast; the Builder implements AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectDeviceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectDeviceActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface SelectDeviceActivitySubcomponent extends AndroidInjector<SelectDeviceActivity> {
    /**
     * create() seeds the activity, then builds.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SelectDeviceActivity> {}
  }
}
