package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.integrations.IntegrationLinkActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our IntegrationLinkActivity Activity class with the   IntegrationLinkActivity subcomponent
 * By doing this, we are telling the app that if someone injects an IntegrationLinkActivity object into the app,
 * they should use the binding that we have created for this class. This binding state that, if
 * it has to provide an object of type IntegrationLinkActivity{This is done in the next line with the name of
 * the method getting the return type}, we will need an IntegrationLinkActivitySubcomponent object.
 * Every module in Dagger.Android must have the @Module annotation. With it we identify this class as a module to
 * Dagger.Android.
 */

@Module(
    //Here we tell Dagger.Android that this module has a sub component, and that sub component is "IntegrationLinkActivitySubcomponent".
    // With this, we don't have to call our subcomponent in the AppComponent.
    subcomponents = ActivityModule_ContributeIntegrationLinkActivity.IntegrationLinkActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeIntegrationLinkActivity {
  /**
   * Dagger never creates this module and reads only its annotations, so the constructor stays
   * private. IntegrationLinkActivity must be bound as a class key only once across the modules
   * installed together, because Dagger rejects a duplicate map key at build time. A new
   * IntegrationLinkActivitySubcomponent is built for each activity it injects, and it includes the
   * bindings from FragmentBuildersModule.
   */
  private ActivityModule_ContributeIntegrationLinkActivity() {}

  // In this method, we are telling Dagger.Android the type of builder that it should use to build the
  // IntegrationLinkActivitySubcomponent.
  @Binds
  @IntoMap
  @ClassKey(IntegrationLinkActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IntegrationLinkActivitySubcomponent.Builder builder);

  // Every subcomponent must have the @Subcomponent annotation. If we don't add this, Dagger.Android won't know
  // that this should be used as a sub component for the classes in this module.
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface IntegrationLinkActivitySubcomponent extends AndroidInjector<IntegrationLinkActivity> {

    // Here we are simply telling Android the specific type of Activity, which in this case is an
    // IntegrationLinkActivity, to create a subcomponent of it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IntegrationLinkActivity> {

    }
  }
}
