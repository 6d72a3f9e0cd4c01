/*
 * Supplies HoneywellLinkFragment's injector through a subcomponent whose builder sits in the
 * class-keyed factory map; each injection builds one seeded with the fragment.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.integrations.honeywell.HoneywellLinkFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeHoneywellLinkFragment.HoneywellLinkFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeHoneywellLinkFragment {
  private FragmentBuildersModule_ContributeHoneywellLinkFragment() {}

  /**
   * A second entry under this key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(HoneywellLinkFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HoneywellLinkFragmentSubcomponent.Builder builder);

  /**
   * Has no modules of its own and inherits parent bindings.
   */
  @Subcomponent
  public interface HoneywellLinkFragmentSubcomponent extends AndroidInjector<HoneywellLinkFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HoneywellLinkFragment> {}
  }
}
