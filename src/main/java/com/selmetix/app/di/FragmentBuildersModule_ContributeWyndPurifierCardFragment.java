/*
 * Wires injection for WyndPurifierCardFragment through two pieces: a subcomponent that extends
 * AndroidInjector for that fragment, and a map entry from the fragment's class to the
 * subcomponent's builder. A dagger.android injector reads that entry when the fragment is
 * injected.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndPurifierCardFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeWyndPurifierCardFragment.WyndPurifierCardFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeWyndPurifierCardFragment {
  private FragmentBuildersModule_ContributeWyndPurifierCardFragment() {}

  /**
   * Only one entry per ClassKey may exist in the map, so a second module binding
   * WyndPurifierCardFragment.class would be a duplicate-key error in the graph.
   */
  @Binds
  @IntoMap
  @dagger.multibindings.ClassKey(WyndPurifierCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WyndPurifierCardFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface WyndPurifierCardFragmentSubcomponent extends AndroidInjector<WyndPurifierCardFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WyndPurifierCardFragment> {}
  }
}
