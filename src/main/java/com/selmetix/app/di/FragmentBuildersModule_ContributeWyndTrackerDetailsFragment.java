/*
 * Registers an injector for WyndTrackerDetailsFragment: the subcomponent's Builder is bound as an
 * AndroidInjector.Factory under WyndTrackerDetailsFragment.class, giving a class-to-factory lookup
 * used at injection time.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeWyndTrackerDetailsFragment.WyndTrackerDetailsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeWyndTrackerDetailsFragment {
  private FragmentBuildersModule_ContributeWyndTrackerDetailsFragment() {}

  @Binds
  @IntoMap
  @dagger.multibindings.ClassKey(WyndTrackerDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WyndTrackerDetailsFragmentSubcomponent.Builder builder);

  /**
   * Declares no modules of its own, so every dependency injected into the fragment must come from
   * the parent component that installs this subcomponent.
   */
  @Subcomponent
  public interface WyndTrackerDetailsFragmentSubcomponent extends AndroidInjector<WyndTrackerDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WyndTrackerDetailsFragment> {}
  }
}
