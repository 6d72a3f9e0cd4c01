/*
 * Copies the four extras of a purifier detail intent onto the activity's fields, using the same
 * key strings its intent builder writes. deviceId and hasHalos are required, and either one
 * missing aborts with IllegalStateException. initialRoom and scrollToFilterLife are set only when
 * present, so otherwise those fields keep their null defaults.
 */
package com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail

import android.os.Parcelable

import com.f2prateek.dart.Dart
import com.selmetix.app.model.group.groupdata.Room

import org.parceler.Parcels

/**
 * Fills the activity's fields from its intent extras; Dart finds this class by name.
 */
public class `WyndHomePurifierDetailActivity$$ExtraInjector` {

    public companion object {
        @JvmStatic
        public fun inject(finder: Dart.Finder, target: WyndHomePurifierDetailActivity, source: Any?) {
            val extra1 = finder.getExtra(source, "deviceId")
            if(extra1 == null)
                throw IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.")
            // The casts throw ClassCastException if an extra was stored under the right key with
            // another type.
            target.deviceId = extra1 as String
            val extra2 = finder.getExtra(source, "hasHalos")
            if(extra2 == null) throw IllegalStateException("Required extra with key 'hasHalos' for field 'hasHalos' was not found. If this extra is optional add '@Nullable' annotation.")
            target.hasHalos = extra2 as Boolean
            val extra3 = finder.getExtra(source, "initialRoom")
            if (extra3 != null) {
                // The room arrives as a Parceler wrapper and is unwrapped back into a Room here.
                target.initialRoom = Parcels.unwrap<Room>(extra3 as Parcelable)
            }
            val extra4 = finder.getExtra(source, "scrollToFilterLife")
            if (extra4 != null) {
                target.scrollToFilterLife = extra4 as Boolean
            }
        }
    }
}
