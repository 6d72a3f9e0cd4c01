/*
 * Lets an AlexaCodeResponse cross Android Parcel boundaries by writing and reading its single code
 * string. writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the
 * static write and read pair, so the same pair can also be called with a shared map while
 * parcelling a larger graph. Through the identity map, each instance appears in full only once per
 * parcel. The first occurrence writes a new id followed by the string, and any later occurrence
 * writes only its id. read must consume values in exactly the order write produced them.
 */
package com.selmetix.app.model.integrations.alexa.response

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler resolves this wrapper by its "$$Parcelable" class name at runtime
class `AlexaCodeResponse$$Parcelable`(private val alexaCodeResponse: AlexaCodeResponse) : Parcelable, ParcelWrapper<AlexaCodeResponse> {

    override fun getParcel(): AlexaCodeResponse {
        return alexaCodeResponse
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(alexaCodeResponse, dest, flags, IdentityCollection())
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {

        @JvmStatic
        fun write(alexaCodeResponse: AlexaCodeResponse, dest: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 when this instance has not yet been written through this map, and
            // otherwise gives the id it was assigned.
            val __nextId = identityMap.getKey(alexaCodeResponse)
            if (__nextId != -1) {
                // A repeated reference writes only its id, so the reader hands back the instance
                // it already built instead of a second copy.
                dest.writeInt(__nextId)
            } else {
                // put assigns a fresh id, which is written before the field so that read can
                // register the rebuilt object under the same id.
                dest.writeInt(identityMap.put(alexaCodeResponse))
                dest.writeString(alexaCodeResponse.code)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityMap: IdentityCollection): AlexaCodeResponse {
            val id = source.readInt()
            // A known id means this object was already read earlier in the same parcel, and a
            // reserved entry means its construction has not finished yet.
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(id) as AlexaCodeResponse
            }

            // The new instance is registered under a reserved slot before its field is read, and
            // it is stored under the parcel's id only once it is complete.
            val __reservedId = identityMap.reserve()
            val __matchingConverterValue = AlexaCodeResponse()
            identityMap.put(__reservedId, __matchingConverterValue)
            // The !! throws if the parcel holds a null string at this position.
            __matchingConverterValue.code = source.readString()!!
            identityMap.put(id, __matchingConverterValue)
            return __matchingConverterValue
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`AlexaCodeResponse$$Parcelable`> = object : Parcelable.Creator<`AlexaCodeResponse$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `AlexaCodeResponse$$Parcelable` {
                // Each top-level unparcel uses a fresh map, so ids never resolve against objects
                // from another parcel.
                return `AlexaCodeResponse$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`AlexaCodeResponse$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
