package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.settings.profile.AccountEditActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Account Edit Activity class with the Accounteditsubcomponent
 * By doing this, we are telling the app that if someone injects a AccountEditActivity object into the app,
 * they should use the binding that we have created for this class. This binding state that, if
 * it has to provide an object of type AccountEditActivity{This is done in the next line with the name of
 * the method getting the return type}, we will need a AccountEditActivitySubcomponent object.
 * Every module in Dagger.Android must have the @Module annotation. With it we identity this class as a module to
 * Dagger.Android.
 */

@Module(
    //Here we tell Dagger.Android that this module has a sub component, and that sub component is "AccountEditActivitySubcomponent".
    // With this, we don't have to call our subcomponent in the AppComponent
    subcomponents = ActivityModule_ContributeAccountEditActivity.AccountEditActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeAccountEditActivity {
  /**
   * Never instantiated, because Dagger uses only the annotations on this class. The
   * AccountEditActivity class key must be unique in the activity injector map of the component
   * that includes this module, or the build fails on the duplicate. A fresh
   * AccountEditActivitySubcomponent is built for each activity it injects, and it carries the
   * bindings from FragmentBuildersModule along with those of its parent.
   */
  private ActivityModule_ContributeAccountEditActivity() {}

  // In this method, we are telling dagger.Android the type of builder that it should use to build the
  // AccountEditActivitySubcomponent
  @Binds
  @IntoMap
  @ClassKey(AccountEditActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountEditActivitySubcomponent.Builder builder);

  // Every subcomponent must have the @Subcomponent annotation. If we don't add this, Dagger.Android won't know
  // that this should be used as a sub component for the classes in this module.
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface AccountEditActivitySubcomponent extends AndroidInjector<AccountEditActivity> {

    // In here we are simply telling Dagger.Android the specific type of Activity, which, in this case is
    // an AccountEditActivity, to create a sub component of it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountEditActivity> {

    }
  }
}
