/*
 * Builds the Intent for TrackerFirmwareUpdateActivity by putting extras into one Bundler through
 * chained step classes. Each step returns the next step type, so build is reachable only after
 * checkUpdateResponse, deviceId and deviceType are given in that order.
 */
package com.selmetix.app.screens.firmware_update.ble

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse
import org.parceler.Parcels

class `TrackerFirmwareUpdateActivity$$IntentBuilder`(context: Context) {
    private val intent = Intent(context, TrackerFirmwareUpdateActivity::class.java)

    private val bundler = Bundler.create()

    fun checkUpdateResponse(checkUpdateResponse: CheckUpdateResponse?): AfterSettingCheckUpdateResponse {
        // The response is wrapped with Parceler so an object that is not itself Parcelable can go
        // into the bundle.
        bundler.put("checkUpdateResponse", Parcels.wrap(checkUpdateResponse))
        return AfterSettingCheckUpdateResponse()
    }

    inner class AfterSettingCheckUpdateResponse {
        fun deviceId(deviceId: String?): AfterSettingDeviceId {
            bundler.put("deviceId", deviceId)
            return AfterSettingDeviceId()
        }
    }

    inner class AfterSettingDeviceId {
        fun deviceType(deviceType: DeviceType): AllSet {
            bundler.put("deviceType", deviceType)
            return AllSet()
        }
    }

    /**
     * Every step shares the outer intent and bundler, so calling build again puts the extras onto
     * the same Intent instance.
     */
    inner class AllSet {
        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
