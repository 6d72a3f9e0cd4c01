/*
 * Tracker variant of the installing fragment. It shares the activity's
 * WyndTrackerDetailsViewModel. When the upgrade is marked done, it sets the stored tracker's
 * firmware state to up to date and saves it.
 */
package com.selmetix.app.screens.firmware_update.ble

import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsViewModel
import com.selmetix.app.services.DeviceStorage
import kotlinx.coroutines.launch

class InstallingBleFirmwareUpdatesFragment : BaseInstallingBleFirmwareFragment() {

    override fun initializeViewModel(): OADInterfaceViewModel {
        // The view model is scoped to the activity, so this returns the instance the hosting
        // activity holds.
        return ViewModelProvider(requireActivity(), viewModelFactory).get(WyndTrackerDetailsViewModel::class.java)
    }

    override fun markAsUpgraded() {
        launch {
            // Without a device id, nothing is written.
            val deviceId = viewModel.deviceId ?: return@launch
            DeviceStorage.getInstance().getOrCreateTrackerController(deviceId)?.also {
                it.tracker.firmwareState = FirmwareState.FIRMWARE_UP_TO_DATE
                it.updateDevice()
            }
        }
    }
}
