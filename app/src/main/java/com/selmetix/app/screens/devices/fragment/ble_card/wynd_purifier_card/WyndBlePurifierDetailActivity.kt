package com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card

import androidx.fragment.app.Fragment
import com.selmetix.app.base.activity.WyndBaseActivity
import com.selmetix.app.model.device.DeviceType

/**
 * Hosts the detail screen of a Bluetooth purifier (Wynd Plus or Essential).
 */
class WyndBlePurifierDetailActivity : WyndBaseActivity() {

    /**
     * Both are filled from the required extras before createFragment runs.
     */
    lateinit var deviceId: String

    lateinit var deviceType: DeviceType

    override fun createFragment(): Fragment {
        return WyndBlePurifierDetailFragmentBuilder(deviceId, deviceType).build()
    }
}
