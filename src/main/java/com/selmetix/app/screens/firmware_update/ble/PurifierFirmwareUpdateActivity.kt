/*
 * Purifier version of the update activity. It creates the purifier view model and looks up the
 * Essential device model for deviceId. It shows InstallingBleFirmwarePurifier, built with the
 * device type.
 */
package com.selmetix.app.screens.firmware_update.ble

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.model.BaseDeviceModel
import com.selmetix.app.model.device.ble.Essential
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndPurifierDetailsViewModel

class PurifierFirmwareUpdateActivity : BleFirmwareUpdateActivity() {

    lateinit var purifierViewModel: WyndPurifierDetailsViewModel

    override fun initializeViewModel(): OADInterfaceViewModel {
        // The concrete type is kept so that initializeViewModelDevice can call purifier-only
        // methods.
        purifierViewModel = ViewModelProvider(this, viewModelFactory).get(WyndPurifierDetailsViewModel::class.java)
        return purifierViewModel
    }

    override fun createOADFragment(): Fragment {
        return InstallingBleFirmwarePurifierBuilder(deviceType).build()
    }

    override fun initializeViewModelDevice(): BaseDeviceModel? {
        // The Essential is stored on the view model; a null return makes the base activity finish.
        val essential: Essential? = purifierViewModel.getEssential(deviceId)
        purifierViewModel.essential = essential
        return essential
    }
}
