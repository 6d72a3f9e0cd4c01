package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.integrations.honeywell.HoneywellActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Honeywell Activity class with the Honeywell subcomponent
 * By doing this, we are telling the app that if someone injects a HoneywellActivity object into the app,
 * they should use the binding that we have created for this class. This binding state that, if
 * it has to provide an object of type HoneywellActivity{This is done in the next line with the name of
 * the method getting the return type}, we will need a HoneywellActivitySubcomponent object.
 * Every module in Dagger.Android must have the @Module annotation. With it we identity this class as a module to
 * Dagger.Android.
 */

@Module(
    subcomponents = ActivityModule_ContributeHoneywellActivity.HoneywellActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeHoneywellActivity {
  /**
   * Dagger reads only this module's annotations, so the private constructor prevents anyone from
   * creating one.
   */
  private ActivityModule_ContributeHoneywellActivity() {}

  /**
   * The HoneywellActivity key must be unique in the injector map, or the build fails.
   */
  @Binds
  @IntoMap
  @ClassKey(HoneywellActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HoneywellActivitySubcomponent.Builder builder);

  /**
   * A new subcomponent is built for each HoneywellActivity injection, with FragmentBuildersModule
   * installed.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface HoneywellActivitySubcomponent extends AndroidInjector<HoneywellActivity> {

    // Here we are simply telling Dagger what type of activity, which in this case is an
    // HoneywellActivity, to create a subcomponent of it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HoneywellActivity> {

    }
  }
}
