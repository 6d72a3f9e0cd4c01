package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.integrations.alexa.AlexaIntegrationDeepLinkHandlerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our AlexaIntegrationDeepLinkHandler Activity class with the   AlexaIntegrationDeepLinkHandler subcomponent
 * By doing this, we are telling the app that if someone injects an AlexaIntegrationDeepLinkHandlerActivity object into the app,
 * they should use the binding that we have created for this class. This binding state that, if
 * it has to provide an object of type AlexaIntegrationDeepLinkHandlerActivity{This is done in the next line with the name of
 * the method getting the return type}, we will need an AlexaIntegrationDeepLinkHandlerActivitySubcomponent object.
 * Every module in Dagger.Android must have the @Module annotation. With it we identify this class as a module to
 * Dagger.Android.
 */

@Module(
    //Here we tell Dagger.Android that this module has a sub component, and that sub component is "AlexaIntegrationDeepLinkHandlerActivitySubcomponent".
    // With this, we don't have to call our subcomponent in the AppComponent.
    subcomponents = ActivityModule_ContributeIntegrationDeepLinkHandlerActivity.AlexaIntegrationDeepLinkHandlerActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeIntegrationDeepLinkHandlerActivity {
  /**
   * The private constructor keeps this module from being created, since Dagger uses only its
   * annotations. The key is AlexaIntegrationDeepLinkHandlerActivity, even though the class and
   * module names say IntegrationDeepLinkHandler, and that key must appear only once in the
   * activity injector map or the build fails. Each subcomponent is seeded with the activity being
   * injected and installs FragmentBuildersModule.
   */
  private ActivityModule_ContributeIntegrationDeepLinkHandlerActivity() {}

  // In this method, we are telling Dagger.Android the type of builder that it should use to build the
  // AlexaIntegrationDeepLinkHandlerActivitySubcomponent.
  @Binds
  @IntoMap
  @ClassKey(AlexaIntegrationDeepLinkHandlerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlexaIntegrationDeepLinkHandlerActivitySubcomponent.Builder builder);

  // Every subcomponent must have the @Subcomponent annotation. If we don't add this, Dagger.Android won't know
  // that this should be used as a sub component for the classes in this module.
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface AlexaIntegrationDeepLinkHandlerActivitySubcomponent extends AndroidInjector<AlexaIntegrationDeepLinkHandlerActivity> {

    // Here we are simply telling Android the specific type of Activity, which in this case is an
    // AlexaIntegrationDeepLinkHandlerActivity, to create a subcomponent of it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AlexaIntegrationDeepLinkHandlerActivity> {

    }
  }
}
