/*
 * Copies the two required extras of a location pick intent onto the activity's fields, using the
 * keys its intent builder writes.
 */
package com.selmetix.app.screens.devices.location

import com.f2prateek.dart.Dart
import com.selmetix.app.model.device.DeviceType

/**
 * Fills the activity's fields from its intent extras; Dart finds this class by name.
 */
public class `LocationPickActivity$$ExtraInjector` {

    public companion object {
        @JvmStatic
        public fun inject(finder: Dart.Finder, target: LocationPickActivity, source: Any?) {
            // A missing key throws IllegalStateException before any later field is set, and a
            // value of the wrong type throws ClassCastException at the cast.
            val extra1 = finder.getExtra(source, "deviceId")
            if(extra1 == null)
                throw IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.")
            target.deviceId = extra1 as String
            val extra2 = finder.getExtra(source, "deviceType")
            if(extra2 == null)
                throw IllegalStateException("Required extra with key 'deviceType' for field 'deviceType' was not found. If this extra is optional add '@Nullable' annotation.")
            target.deviceType = extra2 as DeviceType
        }
    }
}
