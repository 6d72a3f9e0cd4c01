/*
 * Registers TermsAndConditionsActivity with dagger.android by filing its subcomponent builder
 * under the activity's class key, so each injection builds a dedicated subcomponent that also
 * contains the fragment bindings.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.terms_and_conditions.TermsAndConditionsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeTermsAndConditionsActivity.TermsAndConditionsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeTermsAndConditionsActivity {
  private ActivityModule_ContributeTermsAndConditionsActivity() {}

  /**
   * A same-key entry elsewhere would fail the build; the Builder is already an
   * AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(TermsAndConditionsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TermsAndConditionsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface TermsAndConditionsActivitySubcomponent extends AndroidInjector<TermsAndConditionsActivity> {
    /**
     * Seeds the activity before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TermsAndConditionsActivity> {}
  }
}
