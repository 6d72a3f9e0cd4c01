/*
 * Builds the add-room screen's state from its launch arguments and a shared room picker.
 * Construction reads the location id, stores the picker and fills the default room list once. Room
 * clicks are then passed to that picker, which shows the room-name screen.
 */
package com.selmetix.app.screens.select_room.add_room

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.selmetix.app.base.viewmodel.IBaseViewAction
import com.selmetix.app.screens.connection.wynd_halo.RoomItem
import com.selmetix.app.screens.select_room.RoomPickerViewModel
import com.selmetix.app.screens.select_room.SelectRoomUtils
import com.selmetix.app.screens.select_room.base.BaseRoomListViewModel

class AddRoomViewModel(arguments: Bundle?, sharedVm: RoomPickerViewModel) : BaseRoomListViewModel<AddRoomViewModel.IAddRoomViewAction>() {

    var locationId: String? = null
    var defaultRooms: MutableLiveData<ArrayList<RoomItem>> = MutableLiveData()
        protected set

    interface IAddRoomViewAction : IBaseViewAction

    init {
        // Stays null when there is no arguments bundle or it has no LOCATION_ID entry.
        locationId = arguments?.getString("LOCATION_ID")
        sharedViewModel = sharedVm
        // Assigning value, rather than posting it, means observers see the list as soon as they
        // attach.
        defaultRooms.value = SelectRoomUtils.getDefaultRooms()
    }

    fun onHaloRoomClicked(item: RoomItem) {
        // Only the clicked item's room type is passed on.
        showRoomNameScreen(item.roomType)
    }

    fun showRoomNameScreen(roomType: SelectRoomUtils.RoomType) {
        sharedViewModel!!.showRoomNameScreen(roomType)

    }

    fun onLongClickListner(item: RoomItem) {

    }
}
