/*
 * Builds the Intent that starts PurifierFirmwareUpdateActivity as a fixed chain:
 * checkUpdateResponse, then deviceId, then deviceType, then build. Each step returns an inner
 * class that offers only the next setter, so all three extras must be given in that order. All
 * steps write into one shared Bundler and Intent.
 */
package com.selmetix.app.screens.firmware_update.ble

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse
import org.parceler.Parcels

open class `PurifierFirmwareUpdateActivity$$IntentBuilder`(context: Context) {
    private val intent: Intent
    private val bundler: Bundler

    fun checkUpdateResponse(checkUpdateResponse: CheckUpdateResponse?): AfterSettingCheckUpdateResponse {
        bundler.put("checkUpdateResponse", Parcels.wrap(checkUpdateResponse))
        return AfterSettingCheckUpdateResponse()
    }

    inner class AllSet {
        fun build(): Intent {
            // Calling build again puts the same extras into the same Intent instance and returns
            // it.
            intent.putExtras(bundler.get())
            return intent
        }
    }

    inner class AfterSettingDeviceId {
        fun deviceType(deviceType: DeviceType): AllSet {
            bundler.put("deviceType", deviceType)
            return AllSet()
        }
    }

    inner class AfterSettingCheckUpdateResponse {
        fun deviceId(deviceId: String): AfterSettingDeviceId {
            bundler.put("deviceId", deviceId)
            return AfterSettingDeviceId()
        }
    }

    init {
        intent = Intent(context, PurifierFirmwareUpdateActivity::class.java)
        bundler = Bundler.create()
    }
}
