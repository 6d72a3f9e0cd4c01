/*
 * Adds UnitsActivity to the class-keyed map of injector factories, backed by a subcomponent that
 * holds the activity instance and the fragment bindings.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.settings.units.UnitsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeUnitsActivity.UnitsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeUnitsActivity {
  private ActivityModule_ContributeUnitsActivity() {}

  /**
   * An upcast binding; a second entry under this key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(UnitsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnitsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface UnitsActivitySubcomponent extends AndroidInjector<UnitsActivity> {
    /**
     * Each create() call builds a fresh subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UnitsActivity> {}
  }
}
