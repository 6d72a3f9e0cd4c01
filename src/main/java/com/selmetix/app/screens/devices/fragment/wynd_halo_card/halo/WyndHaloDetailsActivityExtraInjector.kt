/*
 * Copies intent extras into the fields of a WyndHaloDetailsActivity. deviceId and hasPurifiers are
 * required, and a missing one throws IllegalStateException. initialRoom is optional: when it is
 * absent, the field keeps its null default.
 */
package com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo

import android.os.Parcelable

import com.f2prateek.dart.Dart
import com.selmetix.app.model.group.groupdata.Room

import org.parceler.Parcels

object `WyndHaloDetailsActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: WyndHaloDetailsActivity, source: Any) {
        val extra = finder.getExtra(source, "deviceId")
        if (extra == null) {
            throw IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.")
        }
        target.deviceId = extra as String
        val extra1 = finder.getExtra(source, "initialRoom")
        if (extra1 != null) {
            // The Room arrives wrapped as a Parcelable by Parceler, so it is unwrapped back into a
            // Room here.
            target.initialRoom = Parcels.unwrap<Room>(extra1 as Parcelable?)
        }
        val extra2 = finder.getExtra(source, "hasPurifiers")
        if (extra2 == null) {
            throw IllegalStateException("Required extra with key 'hasPurifiers' for field 'hasPurifiers' was not found. If this extra is optional add '@Nullable' annotation.")
        }
        // Any non-Boolean value stored under this key makes the cast throw ClassCastException.
        target.hasPurifiers = extra2 as Boolean
    }
}
