/*
 * Declares a Dagger subcomponent that can inject WyndHomePurifierDetailFragment and puts its
 * builder into a class-keyed map of AndroidInjector factories. A dagger.android injector reads
 * that map to find the right factory when this fragment requests injection.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail.WyndHomePurifierDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeWyndHomePurifierDetailFragment.WyndHomePurifierDetailFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeWyndHomePurifierDetailFragment {
  private FragmentBuildersModule_ContributeWyndHomePurifierDetailFragment() {}

  /**
   * Binds the builder itself as the factory for this key. Lookup is by exact class, so a subclass
   * of the fragment would not match this entry.
   */
  @Binds
  @IntoMap
  @dagger.multibindings.ClassKey(WyndHomePurifierDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WyndHomePurifierDetailFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface WyndHomePurifierDetailFragmentSubcomponent extends AndroidInjector<WyndHomePurifierDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WyndHomePurifierDetailFragment> {}
  }
}
