package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.authorization.email_confirmation.EmailConfirmationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Email Confirmation Activity class with the   Email Confirmation subcomponent
 * By doing this, we are telling the app that if someone injects a EmailConfirmationActivity object into the app,
 * they should use the binding that we have created for this class. This binding state that, if
 * it has to provide an object of type EmailConfirmationActivity{This is done in the next line with the name of
 * the method getting the return type}, we will need a EmailConfirmationActivitySubcomponent object.
 * Every module in Dagger.Android must have the @Module annotation. With it we identity this class as a module to
 * Dagger.Android.
 */

@Module(
    //Here we tell Dagger.Android that this module has a sub component, and that sub component is "EmailConfirmationActivitySubcomponent".
    // With this, we don't have to call our subcomponent in the AppComponent
    subcomponents = ActivityModule_ContributeEmailConfirmationActivity.EmailConfirmationActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeEmailConfirmationActivity {
  /**
   * Dagger never creates this module and only reads its annotations, so the constructor is
   * private. The EmailConfirmationActivity class key must be unique in the activity injector map,
   * because a second module binding the same key makes the build fail. Each injection builds its
   * own EmailConfirmationActivitySubcomponent, seeded with that activity, and
   * FragmentBuildersModule's bindings are installed alongside it.
   */
  private ActivityModule_ContributeEmailConfirmationActivity() {}

  // In this method, we are telling Dagger.Android the type of builder that it should use to build the
  // EmailConfirmationActivitySubcomponent.
  @Binds
  @IntoMap
  @ClassKey(EmailConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmailConfirmationActivitySubcomponent.Builder builder);

  // Every subcomponent must have the @Subcomponent annotation. If we don't add this, Dagger.Android won't know
  // that this should be used as a sub component for the classes in this module.
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface EmailConfirmationActivitySubcomponent extends AndroidInjector<EmailConfirmationActivity> {

    // Here we are simply telling Android the specific type of Activity, which in this case is an
    // EmailConfirmationActivity, to create a subcomponent of it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EmailConfirmationActivity> {

    }
  }
}
