/*
 * Registers RecoverPasswordActivity with dagger.android: its subcomponent builder sits under the
 * activity's class key, and the factory is chosen by the exact runtime class of the instance being
 * injected.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.recover_password.RecoverPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeRecoverPasswordActivity.RecoverPasswordActivitySubcomponent.class)
public abstract class ActivityModule_ContributeRecoverPasswordActivity {
  private ActivityModule_ContributeRecoverPasswordActivity() {}

  /**
   * Works because the Builder implements AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(RecoverPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecoverPasswordActivitySubcomponent.Builder builder);

  /**
   * Adds FragmentBuildersModule, so fragment injectors live below this activity's subcomponent.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface RecoverPasswordActivitySubcomponent extends AndroidInjector<RecoverPasswordActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RecoverPasswordActivity> {}
  }
}
