/*
 * Registers SelectRoomFragment for injection through a class-keyed factory map, with a short-lived
 * subcomponent created for each injected instance.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.select_room.select_room.SelectRoomFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeSelectRoomFragment.SelectRoomFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSelectRoomFragment {
  /**
   * Never invoked; the abstract binding needs no module instance.
   */
  private FragmentBuildersModule_ContributeSelectRoomFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SelectRoomFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectRoomFragmentSubcomponent.Builder builder);

  /**
   * Declared as a child of the installing component through the subcomponents attribute above, so
   * it inherits that component's bindings.
   */
  @Subcomponent
  public interface SelectRoomFragmentSubcomponent extends AndroidInjector<SelectRoomFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SelectRoomFragment> {}
  }
}
