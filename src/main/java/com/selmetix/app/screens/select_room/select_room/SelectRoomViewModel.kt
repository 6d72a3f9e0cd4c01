/*
 * Turns taps on room list items into calls on the shared room picker view model, which init
 * stores, and asks the view to confirm deletes on long press. Room ids arrive as strings and are
 * parsed to Int before they are forwarded.
 */
package com.selmetix.app.screens.select_room.select_room

import android.os.Bundle
import com.selmetix.app.application.App
import com.selmetix.app.base.viewmodel.IBaseViewAction
import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.screens.select_room.RoomPickerViewModel
import com.selmetix.app.screens.select_room.base.BaseRoomListViewModel

class SelectRoomViewModel(arguments: Bundle?, sharedVm: RoomPickerViewModel) :
    BaseRoomListViewModel<SelectRoomViewModel.ISelectRoomViewAction>() {

    init {
        sharedViewModel = sharedVm
    }

    fun onLongHaloRoomClicked(
        item: Room,
    ) {
        postAction {
            it?.showDeleteRoomDialog(item)
        }
    }

    fun onRoomDeleteAccepted(item: Room) {
        // A non-numeric room id makes the call a no-op, while a non-numeric location id is sent as
        // 0; for example, id "12" with location "x" forwards (12, 0).
        val roomId = item.id.toIntOrNull() ?: return
        sharedViewModel?.onRoomDeleteAccepted(roomId, item.locationId.toIntOrNull() ?: 0)
    }

    fun onHaloRoomClicked(item: Room) {
        val roomId = item.id.toIntOrNull() ?: return
        // The attempt counter is reset to 0 before each new selection is forwarded.
        sharedViewModel?.assignRoomAttempts = 0
        sharedViewModel?.onRoomSelected(roomId, item.locationId.toIntOrNull() ?: 0)
    }

    fun onAddRoomClicked() {
        sharedViewModel?.showAddRoomScreen()
    }

    fun onChangeLocationClicked() {
        sharedViewModel?.showChangeLocationScreen()
    }

    fun devicesInRoom(roomId: String): Boolean {
        return App.context
            .mainStore
            .roomRepository
            .getRoomDeviceCount(roomId) > 0
    }

    interface ISelectRoomViewAction: IBaseViewAction {
        fun showDeleteRoomDialog(item: Room)
    }
}
