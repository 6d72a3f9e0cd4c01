/*
 * Copies a Location through an Android Parcel in the same keyed layout as Group: an int key, then,
 * for a first-seen instance, timestamp, name, groupId, type name and id. CREATOR and writeToParcel
 * each start a fresh IdentityCollection, so repeats are shared only within one call of write or
 * read.
 */
package com.selmetix.app.model.group.groupdata

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Location$$Parcelable`(private val location: Location):Parcelable, ParcelWrapper<Location> {
    override fun writeToParcel(parcel: Parcel, flags:Int) {
        write(location, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): Location {
        return location
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Location$$Parcelable`> = object:Parcelable.Creator<`Location$$Parcelable`>
        {
            override fun createFromParcel(parcel:Parcel): `Location$$Parcelable` {
                return `Location$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size:Int): Array<`Location$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(location: Location, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A Location already in identityMap is written as its key alone and read back as the
            // same instance.
            val id = identityMap.getKey(location)
            if(id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(identityMap.put(location))
                // The written order differs from the constructor's; read must follow this order,
                // not the declaration order.
                parcel.writeSerializable(location.recordChangeTimestamp)
                parcel.writeString(location.locationName)
                parcel.writeString(location.groupId)
                // Only the enum name is written, so read depends on LocationType keeping that
                // constant name.
                val locationType = location.locationType
                parcel.writeString(if(locationType == null) null else locationType.name)
                parcel.writeString(location.id)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Location {
            val id = parcel.readInt()
            return when {
                identityMap.containsKey(id) -> {
                    // A key that is reserved but not yet filled refers to a Location still being
                    // built and cannot be returned.
                    if(identityMap.isReserved(id)) {
                        throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                    }
                    identityMap.get<Location>(id)
                }
                else -> {
                    // The reservation holds the new Location's slot while its fields are read; the
                    // Location is then stored under the stream's key.
                    val reservation = identityMap.reserve()
                    val result = Location()
                    identityMap.put(reservation, result)
                        result.recordChangeTimestamp = parcel.readSerializable() as org.threeten.bp.LocalDateTime
                        result.locationName = parcel.readString()
                        result.groupId = parcel.readString()!!
                        // A null string maps back to a null type; an unknown name makes valueOf
                        // throw IllegalArgumentException.
                        result.locationType = parcel.readString()?.let { LocationType.valueOf(it) }
                        result.id = parcel.readString()!!
                    identityMap.put(id, result)
                    result
                }
            }
        }
    }
}
