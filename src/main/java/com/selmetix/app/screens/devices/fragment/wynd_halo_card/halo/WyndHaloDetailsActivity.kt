/*
 * Builds its fragment from deviceId, hasPurifiers and an optional initialRoom. deviceId is
 * lateinit, so it must be assigned before createFragment runs, or reading it throws.
 */
package com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo

import androidx.fragment.app.Fragment

import com.selmetix.app.base.activity.WyndBaseActivity
import com.selmetix.app.model.group.groupdata.Room

class WyndHaloDetailsActivity : WyndBaseActivity() {

    lateinit var deviceId: String

    @JvmField
    var initialRoom: Room? = null

    @JvmField
    var hasPurifiers: Boolean = true

    override fun createFragment(): Fragment =
        WyndHaloDetailsFragmentBuilder(deviceId, hasPurifiers).initialRoom(initialRoom).build()
}
