package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.common.connection.ConnectedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Connected Activity class with the   Connectedsubcomponent
 * By doing this, we are telling the app that if someone injects a ConnectedActivity object into the app,
 * they should use the binding that we have created for this class. This binding state that, if
 * it has to provide an object of type ConnectedActivity{This is done in the next line with the name of
 * the method getting the return type}, we will need a ConnectedActivitySubcomponent object.
 * Every module in Dagger.Android must have the @Module annotation. With it we identity this class as a module to
 * Dagger.Android.
 */

@Module(
    //Here we tell Dagger.Android that this module has a sub component, and that sub component is "ConnectedActivitySubcomponent".
    // With this, we don't have to call our subcomponent in the AppComponent.
    subcomponents = ActivityModule_ContributeConnectedActivity.ConnectedActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeConnectedActivity {
  /**
   * Never instantiated, because Dagger reads only the annotations on this class. ConnectedActivity
   * may serve as a map key in only one module of the component, or the build fails on the
   * duplicate. Every ConnectedActivitySubcomponent also installs FragmentBuildersModule, and the
   * Builder is seeded with the ConnectedActivity instance being injected.
   */
  private ActivityModule_ContributeConnectedActivity() {}

  // In this method, we are telling Dagger.Android the type of builder that it should use to build the
  // ConnectedActivitySubcomponent.
  @Binds
  @IntoMap
  @ClassKey(ConnectedActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConnectedActivitySubcomponent.Builder builder);

  // Every subcomponent must have the @Subcomponent annotation. If we don't add this, Dagger.Android won't know
  // that this should be used as a sub component for the classes in this module.
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface ConnectedActivitySubcomponent extends AndroidInjector<ConnectedActivity> {

    // Here we are simply telling Android the specific type of Activity, which in this case is an
    // connectedactivity, to create a subcomponent of it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConnectedActivity> {

    }
  }
}
