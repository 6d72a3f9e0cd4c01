/*
 * Copies a Group through an Android Parcel, with writeToParcel and CREATOR delegating to the
 * static write and read, each given a fresh IdentityCollection. Both sides use one layout: an int
 * key, then, for an instance not seen before, its timestamp, owner and id.
 */
package com.selmetix.app.model.group.groupdata

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Group$$Parcelable`(private val group: Group):Parcelable, ParcelWrapper<Group> {
    override fun writeToParcel(parcel: Parcel, flags:Int) {
        write(group, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): Group {
        return group
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Group$$Parcelable`> = object:Parcelable.Creator<`Group$$Parcelable`>
        {
            override fun createFromParcel(parcel:Parcel): `Group$$Parcelable` {
                return `Group$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size:Int): Array<`Group$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(group: Group, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for an instance not yet written with this collection; a known one is
            // written as its key alone.
            val id = identityMap.getKey(group)
            if(id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(identityMap.put(group))
                // read consumes these in the same order; swapping the two strings would silently
                // exchange owner and id.
                parcel.writeSerializable(group.recordChangeTimestamp)
                parcel.writeString(group.owner)
                parcel.writeString(group.id)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Group {
            val id = parcel.readInt()
            return when {
                identityMap.containsKey(id) -> {
                    // A reserved key still lacks its finished Group, so it cannot be handed back.
                    if(identityMap.isReserved(id)) {
                        throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                    }
                    identityMap.get<Group>(id)
                }
                else -> {
                    // Registering the empty Group under a reservation first, then under the
                    // stream's key, lets later repeats of that key return this same instance.
                    val reservation = identityMap.reserve()
                    val result = Group()
                    identityMap.put(reservation, result)
                        result.recordChangeTimestamp = parcel.readSerializable() as org.threeten.bp.LocalDateTime
                        result.owner = parcel.readString()
                        // write stores the non-null id here, so a null read throws via !!.
                        result.id = parcel.readString()!!
                    identityMap.put(id, result)
                    result
                }
            }
        }
    }
}
