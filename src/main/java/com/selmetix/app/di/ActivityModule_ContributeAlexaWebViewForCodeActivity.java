package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.model.integrations.alexa.AlexaWebViewForCodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Alexa Web View For Code Activity module
 * This is a Dagger module. We use this to bind our Alexa Webview For Code Activity with the Alexa Webview For Codesubcomponent
 */
@Module(
    subcomponents = ActivityModule_ContributeAlexaWebViewForCodeActivity.AlexaWebViewForCodeActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeAlexaWebViewForCodeActivity {
  /**
   * Holds only annotations for Dagger, so it is never instantiated.
   */
  private ActivityModule_ContributeAlexaWebViewForCodeActivity() {}

  /**
   * The AlexaWebViewForCodeActivity key must be unique in the injector map.
   */
  @Binds
  @IntoMap
  @ClassKey(AlexaWebViewForCodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlexaWebViewForCodeActivitySubcomponent.Builder builder);

  /**
   * FragmentBuildersModule is installed in this subcomponent too.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface AlexaWebViewForCodeActivitySubcomponent extends AndroidInjector<AlexaWebViewForCodeActivity> {

    /**
     * Seeded with the activity being injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AlexaWebViewForCodeActivity> {

    }
  }
}
