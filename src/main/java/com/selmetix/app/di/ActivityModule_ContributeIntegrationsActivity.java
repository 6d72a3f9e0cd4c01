package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.integrations.IntegrationsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Integrations Activity class with the   Integrations subcomponent
 * By doing this, we are telling the app that if someone injects an IntegrationsActivity object into the app,
 * they should use the binding that we have created for this class. This binding state that, if
 * it has to provide an object of type IntegrationsActivity{This is done in the next line with the name of
 * the method getting the return type}, we will need an IntegrationsActivitySubcomponent object.
 * Every module in Dagger.Android must have the @Module annotation. With it we identify this class as a module to
 * Dagger.Android.
 */

@Module(
    //Here we tell Dagger.Android that this module has a sub component, and that sub component is "IntegrationsActivitySubcomponent".
    // With this, we don't have to call our subcomponent in the AppComponent.
    subcomponents = ActivityModule_ContributeIntegrationsActivity.IntegrationsActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeIntegrationsActivity {
  /**
   * Never instantiated, because Dagger only reads the annotations on this class.
   * IntegrationsActivity must be a unique key in the activity injector map. Note that
   * IntegrationLinkActivity is a separate key from a separate module, so neither module replaces
   * the other. Each IntegrationsActivitySubcomponent is seeded with its activity and installs
   * FragmentBuildersModule.
   */
  private ActivityModule_ContributeIntegrationsActivity() {}

  // In this method, we are telling Dagger.Android the type of builder that it should use to build the
  // IntegrationsActivitySubcomponent.
  @Binds
  @IntoMap
  @ClassKey(IntegrationsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IntegrationsActivitySubcomponent.Builder builder);

  // Every subcomponent must have the @Subcomponent annotation. If we don't add this, Dagger.Android won't know
  // that this should be used as a sub component for the classes in this module.
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface IntegrationsActivitySubcomponent extends AndroidInjector<IntegrationsActivity> {

    // Here we are simply telling Android the specific type of Activity, which in this case is an
    // IntegrationsActivity, to create a subcomponent of it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IntegrationsActivity> {

    }
  }
}
