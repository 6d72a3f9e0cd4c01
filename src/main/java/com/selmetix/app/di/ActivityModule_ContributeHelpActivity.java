package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.connection.help.HelpActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Help Activity class with the   Help Subcomponent
 * By doing this, we are telling the app that if someone injects a HelpActivity object into the app,
 * they should use the binding that we have created for this class. This binding state that, if
 * it has to provide an object of type HelpActivity{This is done in the next line with the name of
 * the method getting the return type}, we will need a HelpActivitySubcomponent object.
 * Every module in Dagger.Android must have the @Module annotation. With it we identity this class as a module to
 * Dagger.Android.
 */

// Here we tell Dagger.Android that this module has a sub component, and that sub component is "HelpActivitySubcomponent".
// With this, we don't have to call our sub component in the AppComponent.
@Module(subcomponents = ActivityModule_ContributeHelpActivity.HelpActivitySubcomponent.class)
public abstract class ActivityModule_ContributeHelpActivity {
  /**
   * Never instantiated, because Dagger only reads the annotations here. HelpActivity must be keyed
   * only once in the activity injector map, or Dagger reports a duplicate key when it builds the
   * graph. Each HelpActivitySubcomponent is seeded with the HelpActivity being injected, and it
   * installs FragmentBuildersModule as well.
   */
  private ActivityModule_ContributeHelpActivity() {}

  // In this method, we are telling Dagger.Android the type of builder that it should use to build the
  // HelpActivitySubcomponent.
  @Binds
  @IntoMap
  @ClassKey(HelpActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HelpActivitySubcomponent.Builder builder);

  // Every subcomponent must have the @Subcomponent annotation. If we don't add this, Dagger.Android won't know
  // that this should be used as a sub component for the classes in this module.
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {

    // With this, we are simply telling Android the specific type of Activity, which in this case is a
    // HelpActivity, to create a subcomponent of it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HelpActivity> {

    }
  }
}
