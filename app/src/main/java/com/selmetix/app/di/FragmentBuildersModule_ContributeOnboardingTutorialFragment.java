/*
 * Gives OnboardingTutorialFragment its own injector through a subcomponent builder stored under
 * the fragment's class key; each injection builds a fresh subcomponent seeded with that fragment.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.onboarding.learn_more.fragment.OnboardingTutorialFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeOnboardingTutorialFragment.OnboardingTutorialFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeOnboardingTutorialFragment {
  private FragmentBuildersModule_ContributeOnboardingTutorialFragment() {}

  /**
   * Upcast binding; duplicate keys in this map fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(OnboardingTutorialFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingTutorialFragmentSubcomponent.Builder builder);

  /**
   * No modules of its own, so it relies on parent bindings.
   */
  @Subcomponent
  public interface OnboardingTutorialFragmentSubcomponent extends AndroidInjector<OnboardingTutorialFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnboardingTutorialFragment> {}
  }
}
