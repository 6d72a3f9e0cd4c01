/*
 * Copies the three required intent extras onto a BleFirmwareUpdateActivity through the Dart
 * finder, in the order deviceId, deviceType, checkUpdateResponse. A missing extra throws
 * IllegalStateException, and any field after it is left unassigned. The update response arrives
 * wrapped in a Parceler Parcelable and is unwrapped here.
 */
package com.selmetix.app.screens.firmware_update.ble

import android.os.Parcelable
import com.f2prateek.dart.Dart
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse
import org.parceler.Parcels

object `BleFirmwareUpdateActivity$$ExtraInjector` {

    @JvmStatic
    fun inject(finder: Dart.Finder, target: BleFirmwareUpdateActivity, source: Any?) {
        var extra: Any? = finder.getExtra(source, "deviceId")
        if (extra == null) {
            throw IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.")
        } else {
            // The cast is unchecked, so an extra of another type throws ClassCastException.
            target.deviceId = extra as String
            extra = finder.getExtra(source, "deviceType")
            if (extra == null) {
                throw IllegalStateException("Required extra with key 'deviceType' for field 'deviceType' was not found. If this extra is optional add '@Nullable' annotation.")
            } else {
                target.deviceType = extra as DeviceType
                extra = finder.getExtra(source, "checkUpdateResponse")
                if (extra == null) {
                    throw IllegalStateException("Required extra with key 'checkUpdateResponse' for field 'checkUpdateResponse' was not found. If this extra is optional add '@Nullable' annotation.")
                } else {
                    // This undoes the Parcels.wrap applied when the intent was built.
                    target.checkUpdateResponse = Parcels.unwrap<CheckUpdateResponse>(extra as Parcelable)
                }
            }
        }
    }
}
