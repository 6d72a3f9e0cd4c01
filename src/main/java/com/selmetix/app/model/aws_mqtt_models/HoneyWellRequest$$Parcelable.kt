/*
 * Wraps a HoneyWellRequest as an Android Parcelable and writes and reads it field by field. write
 * and read share an IdentityCollection, so an instance met again within one parcel is stored as
 * its key only. read must consume values in exactly the order write produced them.
 */
package com.selmetix.app.model.aws_mqtt_models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `HoneyWellRequest$$Parcelable`(private val honeyWellRequest: HoneyWellRequest) : Parcelable, ParcelWrapper<HoneyWellRequest> {
    override fun getParcel(): HoneyWellRequest {
        return honeyWellRequest
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(honeyWellRequest, dest, flags, IdentityCollection())
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`HoneyWellRequest$$Parcelable`> = object : Parcelable.Creator<`HoneyWellRequest$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `HoneyWellRequest$$Parcelable` {
                return `HoneyWellRequest$$Parcelable`(read(parcel, IdentityCollection()))
            }
            override fun newArray(size: kotlin.Int): Array<`HoneyWellRequest$$Parcelable`?>? {
                return arrayOfNulls(size)
            }
        }
        /**
         * A known instance writes only its existing key; otherwise put assigns a new key, written
         * first, followed by four strings in fixed order.
         */
        @JvmStatic
        fun write(honeyWellRequest: HoneyWellRequest, dest: Parcel, flags: Int, identityMap: IdentityCollection) {
            val id: Int = identityMap.getKey(honeyWellRequest)
            if (id != -1) {
                dest.writeInt(id)
                return
            }
            dest.writeInt(identityMap.put(honeyWellRequest))
            dest.writeString(honeyWellRequest.accessToken)
            dest.writeString(honeyWellRequest.refreshToken)
            dest.writeString(honeyWellRequest.clientId)
            dest.writeString(honeyWellRequest.requestId)
        }
        /**
         * A key that is already registered returns the stored instance, unless it is still
         * reserved, meaning its own construction is unfinished, which throws. Otherwise a reserved
         * slot holds the empty instance while fields are read, and the final put registers it
         * under the parcel key.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): HoneyWellRequest {
            val id = parcel.readInt()
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(id) as HoneyWellRequest
            }
            val reserve = identityMap.reserve()
            val honeyWellRequest = HoneyWellRequest()
            identityMap.put(reserve, honeyWellRequest)
            // A null string here makes the double-bang throw a NullPointerException.
            honeyWellRequest.accessToken = parcel.readString()!!
            honeyWellRequest.refreshToken = parcel.readString()!!
            honeyWellRequest.clientId = parcel.readString()
            honeyWellRequest.requestId = parcel.readString()
            identityMap.put(id, honeyWellRequest)
            return honeyWellRequest
        }
    }
}
