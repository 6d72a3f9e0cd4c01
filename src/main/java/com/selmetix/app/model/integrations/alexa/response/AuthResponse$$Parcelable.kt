/*
 * Lets an AuthResponse cross Android Parcel boundaries. writeToParcel and CREATOR each open a new
 * IdentityCollection and pass it to the static write and read pair. The identity map writes each
 * instance in full once per parcel and afterwards writes only its id, so shared references come
 * back as one object. Fields go in the order expiresIn, accessToken, tokenType, refreshToken,
 * which differs from the constructor order. read must keep that exact sequence, because reordering
 * either side shifts every later value.
 */
package com.selmetix.app.model.integrations.alexa.response

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler resolves this wrapper by its "$$Parcelable" class name at runtime
class `AuthResponse$$Parcelable`(private val authResponse: AuthResponse) : Parcelable, ParcelWrapper<AuthResponse> {

    override fun getParcel(): AuthResponse {
        return authResponse
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(authResponse, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmStatic
        fun write(authResponse: AuthResponse, dest: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 means this instance is new to the map, so its fields must be written.
            val __nextId = identityMap.getKey(authResponse)
            if (__nextId != -1) {
                dest.writeInt(__nextId)
            } else {
                dest.writeInt(identityMap.put(authResponse))
                // The int is written first, so read must take readInt before any of the three
                // strings.
                dest.writeInt(authResponse.expiresIn)
                dest.writeString(authResponse.accessToken)
                dest.writeString(authResponse.tokenType)
                dest.writeString(authResponse.refreshToken)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityMap: IdentityCollection): AuthResponse {
            val id = source.readInt()
            // A reserved entry found here means the object refers back to itself while it is still
            // being built, so reading stops with an exception.
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(id) as AuthResponse
            }

            // The reservation marks construction as in progress until the object is stored under
            // the parcel's own id.
            val __reservedId = identityMap.reserve()
            val __matchingConverterValue = AuthResponse()
            identityMap.put(__reservedId, __matchingConverterValue)
            __matchingConverterValue.expiresIn = source.readInt()
            // Each !! throws if a null string appears at that position.
            __matchingConverterValue.accessToken = source.readString()!!
            __matchingConverterValue.tokenType = source.readString()!!
            __matchingConverterValue.refreshToken = source.readString()!!
            identityMap.put(id, __matchingConverterValue)
            return __matchingConverterValue
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`AuthResponse$$Parcelable`> = object : Parcelable.Creator<`AuthResponse$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `AuthResponse$$Parcelable` {
                return `AuthResponse$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`AuthResponse$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
