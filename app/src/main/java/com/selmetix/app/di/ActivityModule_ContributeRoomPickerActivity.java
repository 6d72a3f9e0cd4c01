/*
 * Registers RoomPickerActivity in the class-keyed map of injector factories; dagger.android looks
 * it up by the activity's exact class and builds this subcomponent for it.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.select_room.RoomPickerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeRoomPickerActivity.RoomPickerActivitySubcomponent.class)
public abstract class ActivityModule_ContributeRoomPickerActivity {
  private ActivityModule_ContributeRoomPickerActivity() {}

  /**
   * Duplicate keys here would fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(RoomPickerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RoomPickerActivitySubcomponent.Builder builder);

  /**
   * Fragment bindings become children of this activity's subcomponent.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface RoomPickerActivitySubcomponent extends AndroidInjector<RoomPickerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RoomPickerActivity> {}
  }
}
