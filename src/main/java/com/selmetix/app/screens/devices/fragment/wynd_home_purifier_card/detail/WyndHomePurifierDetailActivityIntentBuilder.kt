/*
 * Builds the launch intent for the purifier detail screen in fixed stages: deviceId, then
 * hasHalos, then the optional room and scroll flag, then build. Each stage is an inner class that
 * writes into the outer builder's shared bundler, and build copies that bundle into the intent.
 */
package com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.selmetix.app.model.group.groupdata.Room

import org.parceler.Parcels

public class `WyndHomePurifierDetailActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler
    private val intent: Intent

    init {
        bundler = Bundler.create()
        intent = Intent(context, WyndHomePurifierDetailActivity::class.java)
    }

    public fun deviceId(deviceId: String?): AfterSettingDeviceId {
        bundler.put("deviceId", deviceId)
        return AfterSettingDeviceId()
    }

    public inner class AllSet internal constructor() {
        public fun initialRoom(initialRoom: Room?): AllSet {
            // The room is wrapped with Parceler so that the injector can unwrap it on the
            // receiving side.
            bundler.put("initialRoom", Parcels.wrap(initialRoom))
            return this
        }


        public fun scrollToFilterLife(scrollToFilterLife: Boolean?): AllSet {
            bundler.put("scrollToFilterLife", scrollToFilterLife)
            return this
        }


        /**
         * Repeated calls put the extras into the same Intent object and return that object again.
         */
        public fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }

    public inner class AfterSettingDeviceId internal constructor() {
        public fun hasHalos(hasHalos: Boolean): AllSet {
            bundler.put("hasHalos", hasHalos)
            return AllSet()
        }
    }

}
