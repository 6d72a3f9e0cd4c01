package com.selmetix.app.di;

import android.app.Activity;

import com.facebook.FacebookActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Facebook Activity class with the   Facebook subcomponent
 * By doing this, we are telling the app that if someone injects a FacebookActivity object into the app,
 * they should use the binding that we have created for this class. This binding state that, if
 * it has to provide an object of type FacebookActivity{This is done in the next line with the name of
 * the method getting the return type}, we will need a FacebookActivitySubcomponent object.
 * Every module in Dagger.Android must have the @Module annotation. With it we identity this class as a module to
 * Dagger.Android.
 */

@Module(
    //Here we tell Dagger.Android that this module has a sub component, and that sub component is "FacebookActivitySubcomponent".
    // With this, we don't have to call our subcomponent in the AppComponent.
    subcomponents = ActivityModule_ContributeFacebookActivity.FacebookActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeFacebookActivity {
  /**
   * Never instantiated, because Dagger reads only the annotations on this class. The key here is
   * FacebookActivity from the Facebook SDK, and it may be keyed only once among the modules
   * installed together. Each FacebookActivitySubcomponent also installs FragmentBuildersModule and
   * is seeded with the FacebookActivity instance being injected.
   */
  private ActivityModule_ContributeFacebookActivity() {}

  // In this method, we are telling Dagger.Android the type of builder that it should use to build the
  // FacebookActivitySubcomponent.
  @Binds
  @IntoMap
  @ClassKey(FacebookActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FacebookActivitySubcomponent.Builder builder);

  // Every subcomponent must have the @Subcomponent annotation. If we don't add this, Dagger.Android won't know
  // that this should be used as a sub component for the classes in this module.
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface FacebookActivitySubcomponent extends AndroidInjector<FacebookActivity> {

    // Here we are simply telling Android the specific type of Activity, which in this case is an
    // FacebookActivity, to create a subcomponent of it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FacebookActivity> {

    }
  }
}
