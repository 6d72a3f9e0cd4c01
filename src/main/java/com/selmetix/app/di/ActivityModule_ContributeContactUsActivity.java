package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.settings.contact_us.ContactUsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Contact Us  Activity class with the Contact Us subcomponent
 * By doing this, we are telling the app that if someone injects a ContactUsActivity object into the app,
 * they should use the binding that we have created for this class. This binding state that, if
 * it has to provide an object of type ContactUsActivity{This is done in the next line with the name of
 * the method getting the return type}, we will need a ContactUsActivitySubcomponent object.
 * Every module in Dagger.Android must have the @Module annotation. With it we identity this class as a module to
 * Dagger.Android.
 */

@Module(
    //Here we tell Dagger.Android that this module has a sub component, and that sub component is "ContactUsActivitySubcomponent".
    // With this, we don't have to call our subcomponent in the AppComponent.
    subcomponents = ActivityModule_ContributeContactUsActivity.ContactUsActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeContactUsActivity {
  /**
   * The private constructor prevents instantiation, since Dagger only reads this module's
   * annotations. ContactUsActivity must be keyed only once across the modules that feed the same
   * injector map, or Dagger rejects the graph at build time. Each ContactUsActivitySubcomponent
   * carries FragmentBuildersModule and is built anew for each activity it injects.
   */
  private ActivityModule_ContributeContactUsActivity() {}

  // In this method, we are telling Dagger.Android the type of builder that it should use to build the
  // ContactUsActivitySubcomponent.
  @Binds
  @IntoMap
  @ClassKey(ContactUsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactUsActivitySubcomponent.Builder builder);

  // Every subcomponent must have the @Subcomponent annotation. If we don't add this, Dagger.Android won't know
  // that this should be used as a sub component for the classes in this module.
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface ContactUsActivitySubcomponent extends AndroidInjector<ContactUsActivity> {

    // Here we are simply telling Android the specific type of Activity, which in this case is an
    // ContactUsActivity, to create a subcomponent of it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContactUsActivity> {

    }
  }
}
