package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.firmware_update.FirmwareUpdateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Firmware Update Activity class with the   Firmware Update subcomponent
 * By doing this, we are telling the app that if someone injects a FirmwareUpdateActivity object into the app,
 * they should use the binding that we have created for this class. This binding state that, if
 * it has to provide an object of type FirmwareUpdateActivity{This is done in the next line with the name of
 * the method getting the return type}, we will need a FirmwareUpdateActivitySubcomponent object.
 * Every module in Dagger.Android must have the @Module annotation. With it we identity this class as a module to
 * Dagger.Android.
 */

@Module(
    //Here we tell Dagger.Android that this module has a sub component, and that sub component is "FirmwareUpdateActivitySubcomponent".
    // With this, we don't have to call our subcomponent in the AppComponent.
    subcomponents =ActivityModule_ContributeFirmwareUpdateActivity.FirmwareUpdateActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeFirmwareUpdateActivity {
  /**
   * Dagger never creates this module and reads only its annotations, so the constructor is
   * private. The FirmwareUpdateActivity key must not repeat in any other module feeding the same
   * injector map, because the build fails on the duplicate. Each
   * FirmwareUpdateActivitySubcomponent is built for one activity instance and includes
   * FragmentBuildersModule's bindings.
   */
  private ActivityModule_ContributeFirmwareUpdateActivity() {}

  // In this method, we are telling dagger.Android the type of builder that it should use to build the
  // FirmwareUpdateActivitySubcomponent.
  @Binds
  @IntoMap
  @ClassKey(FirmwareUpdateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FirmwareUpdateActivitySubcomponent.Builder builder);

  // Every subcomponent must have the @Subcomponent annotation. If we don't add this, Dagger.Android won't know
  // that this should be used as a sub component for the classes in this module.
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface FirmwareUpdateActivitySubcomponent extends AndroidInjector<FirmwareUpdateActivity> {

    // Here we are simply telling Dagger.Android the specific type of Activity, which in this case is an
    // FirmwareUpdateActivity, to create a subcomponent of it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FirmwareUpdateActivity> {

    }
  }
}
