package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.devices.filter.FilterByDeviceIdActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our FilterByDeviceId Activity class with the   FilterByDeviceIdActivity subcomponent
 * By doing this, we are telling the app that if someone injects a FilterByDeviceIdActivity object into the app,
 * they should use the binding that we have created for this class. This binding state that, if
 * it has to provide an object of type FilterByDeviceIdActivity{This is done in the next line with the name of
 * the method getting the return type}, we will need a FilterByDeviceIdActivitySubcomponent object.
 * Every module in Dagger.Android must have the @Module annotation. With it we identity this class as a module to
 * Dagger.Android.
 */

@Module(
    //Here we tell Dagger.Android that this module has a sub component, and that sub component is "FilterByDeviceIdActivitySubcomponent".
    // With this, we don't have to call our subcomponent in the AppComponent.
    subcomponents = ActivityModule_ContributeFilterByDeviceIdActivity.FilterByDeviceIdActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeFilterByDeviceIdActivity {
  /**
   * The private constructor stops instantiation, since Dagger only reads this module's
   * annotations. FilterByDeviceIdActivity must be bound as a class key only once in the activity
   * injector map, because Dagger rejects a duplicate key at build time. A new
   * FilterByDeviceIdActivitySubcomponent is created per injected activity, so its scoped objects
   * do not outlive that activity, and FragmentBuildersModule is installed with it.
   */
  private ActivityModule_ContributeFilterByDeviceIdActivity() {}

  // In this method, we are telling Dagger.Android the type of builder that it should use to build the
  // FilterByDeviceIdActivitySubcomponent.
  @Binds
  @IntoMap
  @ClassKey(FilterByDeviceIdActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterByDeviceIdActivitySubcomponent.Builder builder);

  // Every subcomponent must have the @Subcomponent annotation. If we don't add this, Dagger.Android won't know
  // that this should be used as a sub component for the classes in this module.
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface FilterByDeviceIdActivitySubcomponent extends AndroidInjector<FilterByDeviceIdActivity> {

    // Here we are simply telling Android the specific type of Activity, which in this case is an
    // FilterByDeviceIdActivity, to create a subcomponent of it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FilterByDeviceIdActivity> {

    }
  }
}
