package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.firmware_update.ble.BleFirmwareUpdateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our BLE Firmware Update Activity class with the   BLE Firmware Update subcomponent
 * By doing this, we are telling the app that if someone injects a BleFirmwareUpdateActivity object into the app,
 * they should use the binding that we have created for this class. This binding state that, if
 * it has to provide an object of type BleFirmwareUpdateActivity{This is done in the next line with the name of
 * the method getting the return type}, we will need a BleFirmwareUpdateActivitySubcomponent object.
 * Every module in Dagger.Android must have the @Module annotation. With it we identity this class as a module to
 * Dagger.Android.
 */

@Module(
    //Here we tell Dagger.Android that this module has a sub component, and that sub component is "BleFirmwareUpdateActivitySubcomponent".
    // With this, we don't have to call our subcomponent in the AppComponent.
    subcomponents = ActivityModule_ContributeBleFirmwareUpdateActivity.BleFirmwareUpdateActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeBleFirmwareUpdateActivity {
  /**
   * Dagger uses only the annotations here and never creates the module, so the constructor stays
   * private. The BleFirmwareUpdateActivity key has to be unique in the activity injector map,
   * because Dagger fails the build on a duplicate key. A new BleFirmwareUpdateActivitySubcomponent
   * is created for every injection, so anything it scopes lives only as long as that single
   * activity instance.
   */
  private ActivityModule_ContributeBleFirmwareUpdateActivity() {}

  // In this method, we are telling Dagger.Android the type of builder that it should use to build the
  // BleFirmwareUpdateActivitySubcomponent.
  @Binds
  @IntoMap
  @ClassKey(BleFirmwareUpdateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BleFirmwareUpdateActivitySubcomponent.Builder builder);

  // Every subcomponent must have the @Subcomponent annotation. If we don't add this, Dagger.Android won't know
  // that this should be used as a sub component for the classes in this module.
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface BleFirmwareUpdateActivitySubcomponent extends AndroidInjector<BleFirmwareUpdateActivity> {

    // Here we are simply telling Android the specific type of Activity, which in this case is an
    // BleFirmwareUpdateActivity, to create a subcomponent of it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BleFirmwareUpdateActivity> {

    }
  }
}
