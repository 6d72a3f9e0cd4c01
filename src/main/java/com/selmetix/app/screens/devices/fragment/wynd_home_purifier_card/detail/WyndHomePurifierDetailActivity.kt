/*
 * Hosts the purifier detail screen, building its fragment from fields that are filled in from the
 * launching intent's extras.
 */
package com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail

import androidx.fragment.app.Fragment

import com.selmetix.app.base.activity.WyndBaseActivity
import com.selmetix.app.model.group.groupdata.Room

class WyndHomePurifierDetailActivity: WyndBaseActivity(){

    lateinit var deviceId: String
    @JvmField var hasHalos: Boolean = false
    @JvmField var initialRoom: Room? = null
    @JvmField var scrollToFilterLife: Boolean? = null

    /**
     * Reading the lateinit deviceId throws if the extras were not injected before this runs, and
     * an absent scrollToFilterLife is passed on as false.
     */
    override fun createFragment(): Fragment {
       return WyndHomePurifierDetailFragmentBuilder(
                deviceId,
                hasHalos
            ).initialRoom(initialRoom)
            .scrollToFilterLife(scrollToFilterLife ?: false)
            .build()

    }
}
