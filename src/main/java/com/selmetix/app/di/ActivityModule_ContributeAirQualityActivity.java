package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.devices.fragment.AirQualityActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Air Quality Activity class with the Air Qualitysubcomponent
 * By doing this, we are telling the app that if someone injects a AirQualityActivity object into the app,
 * they should use the binding that we have created for this class. This binding state that, if
 * it has to provide an object of type AirQualityActivity{This is done in the next line with the name of
 * the method getting the return type}, we will need a AirQualityActivitySubcomponent object.
 * Every module in Dagger.Android must have the @Module annotation. With it we identity this class as a module to
 * Dagger.Android.
 */

@Module(
    //Here we tell Dagger.Android that this module has a sub component, and that sub component is "AirQualityActivitySubcomponent".
    // With this, we don't have to call our subcomponent in the AppComponent.
    subcomponents = ActivityModule_ContributeAirQualityActivity.AirQualityActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeAirQualityActivity {
  /**
   * Dagger only reads this module's annotations and never creates an instance, which the private
   * constructor enforces. AirQualityActivity can be registered as a key only once among the
   * modules in one component, because Dagger refuses duplicate map keys when it builds the graph.
   * FragmentBuildersModule is installed in every AirQualityActivitySubcomponent, so its bindings
   * are reachable from each injection.
   */
  private ActivityModule_ContributeAirQualityActivity() {}

  // In this method, we are telling dagger.Android the type of builder that it should use to build the
  // AirQualityActivitySubcomponent
  @Binds
  @IntoMap
  @ClassKey(AirQualityActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AirQualityActivitySubcomponent.Builder builder);

  // Every subcomponent must have the @Subcomponent annotation. If we don't add this, Dagger.Android won't know
  // that this should be used as a sub component for the classes in this module.
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface AirQualityActivitySubcomponent extends AndroidInjector<AirQualityActivity> {

    // Here we are simply telling Dagger.Android the specific type of Activity, which in this case is
    // an AirQualityActivity, to create a sub component of it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AirQualityActivity> {

    }
  }
}
