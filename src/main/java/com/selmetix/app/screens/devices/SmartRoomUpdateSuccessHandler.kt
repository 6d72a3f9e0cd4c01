/*
 * Handles a successful room-mode update: it logs the chosen type, replaces the IoT adapter's list
 * with the returned rooms, clears updatingSmartMode and hides MainActivity's loading dialog.
 */
package com.selmetix.app.screens.devices

import android.util.Log
import com.selmetix.app.model.helpermodel.RoomMinInfo
import com.selmetix.app.model.helpermodel.RoomWithIOTMinDevices
import com.selmetix.app.screens.main.MainActivity
import com.selmetix.app.services.DeviceStorage

internal class SmartRoomUpdateSuccessHandler(
    private val room: RoomMinInfo,
    private val fragment: DevicesFragment
): (List<RoomWithIOTMinDevices>) -> Unit {

    override fun invoke(rooms: List<RoomWithIOTMinDevices>) {
        Log.d("TAG", "SELECTED SUCCESS: ${room.optimizationType}")
        // A null adapter skips the refresh, but the flag and dialog are still reset.
        fragment.iotDevicesAdapter?.submitList(rooms)
        DeviceStorage.instance.updatingSmartMode = false

        (fragment.activity as? MainActivity)?.hideLoadingDialog()
    }
}
