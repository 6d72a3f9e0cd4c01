/*
 * Registers WyndBlePurifierDetailFragment with the class-keyed injector map, so injecting that
 * fragment goes through the subcomponent declared below.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndBlePurifierDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeWyndBlePurifierDetailFragment.WyndBlePurifierDetailFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeWyndBlePurifierDetailFragment {
  /**
   * Never called; nothing instantiates the module.
   */
  private FragmentBuildersModule_ContributeWyndBlePurifierDetailFragment() {}

  /**
   * A fresh subcomponent is built for each injection. Any other module binding this same class key
   * in one component makes the build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(WyndBlePurifierDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WyndBlePurifierDetailFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface WyndBlePurifierDetailFragmentSubcomponent extends AndroidInjector<WyndBlePurifierDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WyndBlePurifierDetailFragment> {}
  }
}
