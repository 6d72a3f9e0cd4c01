/*
 * Handles a failed room-mode update: it toasts the optimization type that failed, clears
 * updatingSmartMode and, under MainActivity, hides the loading dialog and shows the API error.
 */
package com.selmetix.app.screens.devices

import com.selmetix.app.model.helpermodel.RoomMinInfo
import com.selmetix.app.screens.main.MainActivity
import com.selmetix.app.services.DeviceStorage

internal class SmartRoomUpdateErrorHandler(
    private val fragment: DevicesFragment,
    private val room: RoomMinInfo
): (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        fragment.showToast("SELECTED ERROR: ${room.optimizationType}")

        // The flag is cleared whatever the host is, since the casts below may yield null.
        DeviceStorage.instance.updatingSmartMode = false
        (fragment.activity as? MainActivity)?.hideLoadingDialog()
        (fragment.activity as? MainActivity)?.showAPIError(throwable)
    }
}
