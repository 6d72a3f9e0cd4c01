/*
 * Dagger-style factory that builds the view model through its no-arg injected constructor, so its
 * instances carry no room, location or shared view model. create returns one shared factory, while
 * get, provideInstance and newCustomRoomNameViewModel each return a new view model.
 */
package com.selmetix.app.screens.select_room.custom_room_name;

import dagger.internal.Factory;

@SuppressWarnings("unused")
public final class CustomRoomNameViewModel_Factory implements Factory<CustomRoomNameViewModel> {
    @Override
    public CustomRoomNameViewModel get() {
        return provideInstance();
    }

    public static CustomRoomNameViewModel provideInstance() {
        return new CustomRoomNameViewModel();
    }

    private static final CustomRoomNameViewModel_Factory INSTANCE = new CustomRoomNameViewModel_Factory();

    public static CustomRoomNameViewModel_Factory create() {
        return INSTANCE;
    }

    public static CustomRoomNameViewModel newCustomRoomNameViewModel() {
        return new CustomRoomNameViewModel();
    }
}
