/*
 * Connects RecoverEmailFragment to dependency injection. Its class maps to a builder that seeds
 * each fragment into a new subcomponent and injects it.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.recover_password.recover_email.RecoverEmailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeRecoverEmailFragment.RecoverEmailFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeRecoverEmailFragment {
  private FragmentBuildersModule_ContributeRecoverEmailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RecoverEmailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecoverEmailFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface RecoverEmailFragmentSubcomponent extends AndroidInjector<RecoverEmailFragment> {
    /**
     * Abstract; the concrete builder is implemented inside the component that installs this
     * module.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RecoverEmailFragment> {}
  }
}
