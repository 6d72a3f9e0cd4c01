package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.settings.profile.AccountActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Account Activity class with the Accountsubcomponent
 * By doing this, we are telling the app that if someone injects a AccountActivity object into the app,
 * they should use the binding that we have created for this class. This binding states that, if
 * it has to provide an object of type AccountActivity{This is done in the next line with the name of
 * the method getting the return type}, we will need a AccountActivitySubcomponent object.
 * Every module in Dagger.Android must have the @Module annotation. With it we identify this class as a module to
 * Dagger.Android.
 */

@Module(
    //Here we tell Dagger.Android that this module has a sub component and that sub component is "AccountActivitySubcomponent".
    // With this, we don't have to call our subcomponent in the AppComponent.
    subcomponents = ActivityModule_ContributeAccountActivity.AccountActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeAccountActivity {
  /**
   * Dagger reads this module only for its annotations and never creates it, so the private
   * constructor stops anyone else from doing so. AccountActivity may be a map key only once across
   * all the modules installed together. Dagger rejects a duplicate key at build time. Each
   * AccountActivitySubcomponent also installs FragmentBuildersModule, so its bindings are
   * available while an AccountActivity is injected.
   */
  private ActivityModule_ContributeAccountActivity() {}

  // In this method, we are telling dagger.Android the type of builder that it should use to build the
  // AccountActivitySubcomponent
  @Binds
  @IntoMap
  @ClassKey(AccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountActivitySubcomponent.Builder builder);

  // Every subcomponent must have the @Subcomponent annotation. If we don't add this, Dagger.Android won't know
  // that this should be used as a sub component for the classes in this module.
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface AccountActivitySubcomponent extends AndroidInjector<AccountActivity> {
    // In here we are simply telling Dagger.Android the specific type of Activity, which, in this case is
    // an AccountActivity, to create a subcomponent of it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountActivity> {

    }
  }
}
