/*
 * Ties RenameRoomActivity to an injector factory in the class-keyed map, so its injection runs
 * through a dedicated subcomponent that also carries FragmentBuildersModule.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.devices.update_room.rename.RenameRoomActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeRenameRoomActivity.RenameRoomActivitySubcomponent.class)
public abstract class ActivityModule_ContributeRenameRoomActivity {
  private ActivityModule_ContributeRenameRoomActivity() {}

  /**
   * Upcast binding: the Builder is already a Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(RenameRoomActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RenameRoomActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface RenameRoomActivitySubcomponent extends AndroidInjector<RenameRoomActivity> {
    /**
     * Each create() call seeds an activity and builds a new subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RenameRoomActivity> {}
  }
}
