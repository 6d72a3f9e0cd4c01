/*
 * Purifier variant of the installing fragment. It shares the activity's
 * WyndPurifierDetailsViewModel. When the upgrade is marked done, it sets the stored purifier's
 * firmware state to up to date and saves it.
 */
package com.selmetix.app.screens.firmware_update.ble

import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndPurifierDetailsViewModel
import com.selmetix.app.services.DeviceStorage
import kotlinx.coroutines.launch

class InstallingBleFirmwarePurifier : BaseInstallingBleFirmwareFragment() {

    override fun initializeViewModel(): OADInterfaceViewModel {
        // The view model is scoped to the activity, so this returns the instance the activity
        // already created and filled with deviceId.
        return ViewModelProvider(requireActivity(), viewModelFactory).get(WyndPurifierDetailsViewModel::class.java)
    }

    override fun markAsUpgraded() {
        launch {
            // Without a device id, nothing is written.
            val deviceId = viewModel.deviceId ?: return@launch
            DeviceStorage.getInstance().getOrCreateBlePurifierController(deviceId)?.also {
                it.essential.firmwareState = FirmwareState.FIRMWARE_UP_TO_DATE
                it.updateDevice()
            }
        }
    }

}
