package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.authorization.authorization.AuthorizationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Authorization Activity class with the Authorizationsubcomponent
 * By doing this, we are telling the app that if someone injects a AuthorizationActivity object into the app,
 * they should use the binding that we have created for this class. This binding state that, if
 * it has to provide an object of type AuthorizationActivity{This is done in the next line with the name of
 * the method getting the return type}, we will need a AuthorizationActivitySubcomponent object.
 * Every module in Dagger.Android must have the @Module annotation. With it we identity this class as a module to
 * Dagger.Android.
 */

@Module(
    //Here we tell Dagger.Android that this module has a sub component, and that sub component is "AuthorizationActivitySubcomponent".
    // With this, we don't have to call our subcomponent in the AppComponent.
    subcomponents = ActivityModule_ContributeAuthorizationActivity.AuthorizationActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeAuthorizationActivity {
  /**
   * The private constructor keeps this module from being created, since Dagger only reads its
   * annotations. AuthorizationActivity must appear as a class key only once among the modules
   * installed together, or Dagger reports a duplicate map key at build time. Each injection builds
   * its own AuthorizationActivitySubcomponent through the Builder, seeded with that activity, with
   * FragmentBuildersModule installed alongside it.
   */
  private ActivityModule_ContributeAuthorizationActivity() {}

  // This method is just to tell Dagger.Android what will the type of SubCompoentBulder used to
  // create an isntance of AuthorizationActivitySubcomponent, based on AuthorizationActivity
  @Binds
  @IntoMap
  @ClassKey(AuthorizationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthorizationActivitySubcomponent.Builder builder);

  // Every subcomponent must have the @Subcomponent annotation. If we don't add this, Dagger.Android won't know
  // that this should be used as a sub component for the classes in this module.
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface AuthorizationActivitySubcomponent extends AndroidInjector<AuthorizationActivity> {

    // Dagger.Android will use this builder type when creating a sub component.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthorizationActivity> {

    }
  }
}
