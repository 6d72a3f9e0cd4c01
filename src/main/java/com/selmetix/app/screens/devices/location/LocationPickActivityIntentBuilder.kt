/*
 * Builds the location pick launch intent in two forced steps, deviceId and then deviceType, before
 * build becomes reachable. The stages are inner classes that share one bundler and one intent.
 */
package com.selmetix.app.screens.devices.location

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.selmetix.app.model.device.DeviceType

public class `LocationPickActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler
    private val intent: Intent

    init {
        bundler = Bundler.create()
        intent = Intent(context, LocationPickActivity::class.java)
    }

    /**
     * These key strings must match the ones LocationPickActivity$$ExtraInjector reads, which
     * throws when either key is missing.
     */
    public fun deviceId(deviceId: String): AfterSettingDeviceId {
        bundler.put("deviceId", deviceId)
        return AfterSettingDeviceId()
    }

    public inner class AllSet internal constructor() {
        public fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }

    public inner class AfterSettingDeviceId internal constructor() {
        public fun deviceType(deviceType: DeviceType): AllSet {
            bundler.put("deviceType", deviceType)
            return AllSet()
        }
    }

}
