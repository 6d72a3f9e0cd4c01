/*
 * Base for the room-list view models. It holds the shared room picker, which only subclasses may
 * set. Room queries go to the app-wide room repository.
 */
package com.selmetix.app.screens.select_room.base

import androidx.lifecycle.LiveData
import com.selmetix.app.application.App
import com.selmetix.app.base.viewmodel.BaseViewModel
import com.selmetix.app.base.viewmodel.IBaseViewAction
import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.screens.select_room.RoomPickerViewModel

open class BaseRoomListViewModel<ActionT : IBaseViewAction> : BaseViewModel<ActionT>() {

    open var sharedViewModel: RoomPickerViewModel? = null
        protected set(shared) {
            field = shared
        }
        get() = field

    /**
     * The location id is passed on as given, including null.
     */
    fun observeRooms(locationId: String?): LiveData<List<Room>> =
        App.context.mainStore.roomRepository.observeRoomsFromLocation(locationId)


    /**
     * The device id is passed on unchanged.
     */
    fun getRoomSelectedFor(deviceId: String?): Room =
        App.context.mainStore.roomRepository.getRoomSelectedFor(deviceId)



}
