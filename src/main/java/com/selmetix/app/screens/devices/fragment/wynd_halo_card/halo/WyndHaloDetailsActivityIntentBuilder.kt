/*
 * Builds the Intent that opens WyndHaloDetailsActivity, collecting extras in a Bundler under the
 * same keys the injector reads. Each step returns a different inner class, which fixes the order
 * of calls: deviceId, then hasPurifiers. Only after both can the optional initialRoom be added and
 * build be called.
 */
package com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.selmetix.app.model.group.groupdata.Room

import org.parceler.Parcels

class `WyndHaloDetailsActivity$$IntentBuilder`(context: Context) {
    private val bundler = Bundler.create()
    private val intent = Intent(context, WyndHaloDetailsActivity::class.java)

    fun deviceId(deviceId: String?): AfterSettingDeviceId {
        bundler.put("deviceId", deviceId)
        return AfterSettingDeviceId()
    }

    inner class AllSet {

        fun initialRoom(initialRoom: Room?): AllSet {
            // Parcels.wrap turns the Room into a Parcelable, which matches the unwrap on the
            // reading side.
            bundler.put("initialRoom", Parcels.wrap(initialRoom))
            return this
        }

        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }

    inner class AfterSettingDeviceId {

        fun hasPurifiers(hasPurifiers: Boolean): AllSet {
            bundler.put("hasPurifiers", hasPurifiers)
            return AllSet()
        }
    }
}
