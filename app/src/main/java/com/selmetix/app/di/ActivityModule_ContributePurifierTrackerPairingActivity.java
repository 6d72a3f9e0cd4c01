/*
 * Adds PurifierTrackerPairingActivity to the map of injector factories keyed by class, pointing it
 * at a subcomponent that holds the activity instance and the fragment bindings.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.ble_pairing.PurifierTrackerPairingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributePurifierTrackerPairingActivity.PurifierTrackerPairingActivitySubcomponent.class)
public abstract class ActivityModule_ContributePurifierTrackerPairingActivity {
  private ActivityModule_ContributePurifierTrackerPairingActivity() {}

  /**
   * An upcast binding; the Builder is already an AndroidInjector.Factory, so no new object is
   * made.
   */
  @Binds
  @IntoMap
  @ClassKey(PurifierTrackerPairingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PurifierTrackerPairingActivitySubcomponent.Builder builder);

  /**
   * Child of the installing component, so it inherits that component's bindings.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface PurifierTrackerPairingActivitySubcomponent extends AndroidInjector<PurifierTrackerPairingActivity> {
    /**
     * create() seeds the activity, then builds.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PurifierTrackerPairingActivity> {}
  }
}
