/*
 * Wraps a HoneyWellResponse so it can travel in an Android Parcel, with Parceler identity
 * tracking. writeToParcel and CREATOR each start a fresh IdentityCollection and delegate to the
 * static write and read. Those two must agree on the layout: an int id, then accessToken, then
 * refreshToken. An instance already seen within one pass is written as its id alone and read back
 * as the same object.
 */
package com.selmetix.app.model.integrations.honeywell

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `HoneyWellResponse$$Parcelable`(private val honeyWellResponse: HoneyWellResponse) : Parcelable,
    ParcelWrapper<HoneyWellResponse> {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(honeyWellResponse, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun getParcel(): HoneyWellResponse {
        return honeyWellResponse
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`HoneyWellResponse$$Parcelable`> =
            object : Parcelable.Creator<`HoneyWellResponse$$Parcelable`> {
                override fun createFromParcel(source: Parcel): `HoneyWellResponse$$Parcelable` {
                    return `HoneyWellResponse$$Parcelable`(read(source, IdentityCollection()))
                }

                override fun newArray(size: Int) = arrayOfNulls<`HoneyWellResponse$$Parcelable`>(size)
            }

        @JvmStatic
        fun write(honeyWellResponse: HoneyWellResponse, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val existingId = identityMap.getKey(honeyWellResponse)
            // An instance already written is stored only by its key
            if (existingId != -1) {
                parcel.writeInt(existingId)
                return
            }
            // put assigns a new key, and that key precedes the fields so the reader can register
            // the rebuilt object under it.
            parcel.writeInt(identityMap.put(honeyWellResponse))
            parcel.writeString(honeyWellResponse.accessToken)
            parcel.writeString(honeyWellResponse.refreshToken)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): HoneyWellResponse {
            val id = parcel.readInt()

            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(id) as HoneyWellResponse
            } else {
                // Reserving before the fields are read lets a back-reference to an object still
                // being built trip the isReserved check above.
                val realId = identityMap.reserve()
                val honeyWellResponse = HoneyWellResponse()
                identityMap.put(realId,honeyWellResponse)
                // A null string from the parcel becomes empty, matching the field defaults.
                honeyWellResponse.accessToken = parcel.readString()?:""
                honeyWellResponse.refreshToken = parcel.readString()?:""
                // Registers the finished object under the id read from the parcel, so later
                // occurrences of that id return it.
                identityMap.put(id, honeyWellResponse)
                return honeyWellResponse
            }
        }
    }
}
