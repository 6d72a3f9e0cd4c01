/*
 * Supplies the injector for PreAuthorizationActivity by placing its subcomponent builder in the
 * class-keyed map of AndroidInjector factories; lookup goes by exact runtime class, so a subclass
 * would need its own entry.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.authorization.pre_authorization.PreAuthorizationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributePreAuthorizationActivity.PreAuthorizationActivitySubcomponent.class)
public abstract class ActivityModule_ContributePreAuthorizationActivity {
  private ActivityModule_ContributePreAuthorizationActivity() {}

  /**
   * Bound by upcast, since the Builder is an AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(PreAuthorizationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PreAuthorizationActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface PreAuthorizationActivitySubcomponent extends AndroidInjector<PreAuthorizationActivity> {
    /**
     * Seeds the activity instance, which becomes injectable inside this subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PreAuthorizationActivity> {}
  }
}
