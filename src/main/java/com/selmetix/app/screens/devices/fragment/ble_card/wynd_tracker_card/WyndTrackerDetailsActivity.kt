/*
 * Supplies the fragment built by WyndTrackerDetailsFragmentBuilder from deviceId, which must be
 * assigned first, or reading the lateinit property throws.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card

import androidx.fragment.app.Fragment
import com.selmetix.app.base.activity.WyndBaseActivity

class WyndTrackerDetailsActivity : WyndBaseActivity() {

    lateinit var deviceId : String

    override fun createFragment(): Fragment {
        return WyndTrackerDetailsFragmentBuilder(deviceId).build()
    }
}
