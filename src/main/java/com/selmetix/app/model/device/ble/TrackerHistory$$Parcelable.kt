/*
 * Wraps a TrackerHistory so it can be carried in an Android Parcel, writing and reading its fields
 * in one fixed order. write and read share an IdentityCollection, so an instance seen earlier in
 * the same parcel travels as its integer key only. Each nullable coordinate goes out as a marker
 * int, -1 for absent or 1 for present, followed by the double when present. read must consume the
 * fields in exactly the order write produced them, or every later value is misread.
 */
package com.selmetix.app.model.device.ble

import android.os.Parcel
import android.os.Parcelable
import com.selmetix.app.model.device.DeviceType
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.threeten.bp.LocalDateTime

class `TrackerHistory$$Parcelable`(private val trackerHistory: TrackerHistory) : Parcelable, ParcelWrapper<TrackerHistory> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(trackerHistory, dest, flags, IdentityCollection())
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun getParcel(): TrackerHistory = trackerHistory

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`TrackerHistory$$Parcelable`> =
            object : Parcelable.Creator<`TrackerHistory$$Parcelable`> {
                override fun createFromParcel(`in`: Parcel): `TrackerHistory$$Parcelable` {
                    return `TrackerHistory$$Parcelable`(
                        read(`in`, IdentityCollection())
                    )
                }

                override fun newArray(size: Int): Array<`TrackerHistory$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        // An instance already written is stored as its identity key only
        @JvmStatic
        fun write(
            trackerHistory: TrackerHistory?, dest: Parcel, flags: Int,
            identityMap: IdentityCollection
        ) {
            val identity = identityMap.getKey(trackerHistory)
            if (identity != -1) {
                dest.writeInt(identity)
            }
            else {
                // put assigns a fresh key, and it is written first so read can tell a full record
                // from a back-reference; the !! throws if a null argument reaches this branch.
                dest.writeInt(identityMap.put(trackerHistory!!))
                dest.writeSerializable(trackerHistory.recordChangeTimestamp)
                dest.writeString(trackerHistory.deviceType.name)
                dest.writeInt(trackerHistory.pm25reading)
                dest.writeString(trackerHistory.id)
                // For example, lat 12.5 is written as 1 then 12.5, while a null lat writes only -1
                // and no double.
                if (trackerHistory.lat == null) {
                    dest.writeInt(-1)
                }
                else {
                    dest.writeInt(1)
                    dest.writeDouble(trackerHistory.lat!!)
                }
                dest.writeSerializable(trackerHistory.timestamp)
                if (trackerHistory.longitude == null) {
                    dest.writeInt(-1)
                }
                else {
                    dest.writeInt(1)
                    dest.writeDouble(trackerHistory.longitude!!)
                }
            }
        }

        @JvmStatic
        fun read(dest: Parcel, identityMap: IdentityCollection): TrackerHistory {
            val identityKey = dest.readInt()
            // A known key means the instance was met earlier in this parcel; a reserved key means
            // its reading began but never finished, which is a reference cycle.
            if (identityMap.containsKey(identityKey)) {
                if (identityMap.isReserved(identityKey)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and" +
                            " deseralization cannot continue.  This error is most likely due to using" +
                            " @ParcelConstructor or @ParcelFactory."
                    )
                }
                return identityMap.get(identityKey) as TrackerHistory
            }
            // The empty instance is registered under a reserved key before its fields are read,
            // and is stored under the key taken from the parcel once it is complete.
            val idKey = identityMap.reserve()
            val realIns = TrackerHistory()
            identityMap.put(idKey, realIns)
            realIns.recordChangeTimestamp = dest.readSerializable() as LocalDateTime
            // The enum travels by name, so valueOf throws for a name missing from DeviceType, and
            // the !! throws if the string is null.
            realIns.deviceType = DeviceType.valueOf(dest.readString()!!)
            realIns.pm25reading = dest.readInt()
            realIns.id = dest.readString()!!
            // write only ever uses 1 or -1, so any non-negative marker means a double follows.
            if (dest.readInt() >= 0) {
                realIns.lat = dest.readDouble()
            }
            else {
                realIns.lat = null
            }
            // timestamp sits between lat and longitude here because write emits them in that
            // order.
            realIns.timestamp = dest.readSerializable() as LocalDateTime
            if (dest.readInt() >= 0) {
                realIns.longitude = dest.readDouble()
            }
            else {
                realIns.longitude = null
            }
            identityMap.put(identityKey, realIns)
            return realIns
        }
    }
}
