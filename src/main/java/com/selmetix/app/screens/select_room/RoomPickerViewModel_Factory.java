/*
 * Supplies RoomPickerViewModel instances, which need no dependencies; create returns one shared
 * stateless factory, while get, provideInstance and newRoomPickerViewModel each build a new view
 * model.
 */
package com.selmetix.app.screens.select_room;

import dagger.internal.Factory;

public final class RoomPickerViewModel_Factory implements Factory<RoomPickerViewModel> {
  private static final RoomPickerViewModel_Factory INSTANCE = new RoomPickerViewModel_Factory();

  @Override
  public RoomPickerViewModel get() {
    return provideInstance();
  }

  public static RoomPickerViewModel provideInstance() {
    return new RoomPickerViewModel();
  }

  public static RoomPickerViewModel_Factory create() {
    return INSTANCE;
  }

  public static RoomPickerViewModel newRoomPickerViewModel() {
    return new RoomPickerViewModel();
  }
}
