/*
 * Supplies the tracker-specific pieces that BleFirmwareUpdateActivity asks for: a
 * WyndTrackerDetailsViewModel as the OAD view model, the tracker looked up by deviceId, and the
 * installing fragment built from deviceType.
 */
package com.selmetix.app.screens.firmware_update.ble

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.model.BaseDeviceModel
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsViewModel

class TrackerFirmwareUpdateActivity : BleFirmwareUpdateActivity() {
    lateinit var trackerViewModel: WyndTrackerDetailsViewModel

    override fun initializeViewModel(): OADInterfaceViewModel {
        trackerViewModel =
            ViewModelProvider(this, viewModelFactory).get(WyndTrackerDetailsViewModel::class.java)
        return trackerViewModel
    }

    /**
     * This reads the lateinit trackerViewModel, so it must run after initializeViewModel or it
     * throws UninitializedPropertyAccessException.
     */
    override fun initializeViewModelDevice(): BaseDeviceModel? {
        val tracker = trackerViewModel.getTracker(deviceId)
        trackerViewModel.tracker = tracker
        return tracker
    }

    override fun createOADFragment(): Fragment =
        InstallingBleFirmwareUpdatesFragmentBuilder(
            deviceType,
        ).build()

}
