/*
 * Moves an Essential through an Android Parcel with a hand-written wrapper. Both writeToParcel and
 * CREATOR start a fresh IdentityCollection and pass the work to write and read. Each record begins
 * with an identity key, followed by every field in a fixed order. The reader must take the fields
 * in exactly the order the writer puts them, so a new field has to go at the same position in
 * both. Enums travel by name, and the timestamp travels as a Serializable.
 */
package com.selmetix.app.model.device.ble

import android.os.Parcel
import android.os.Parcelable
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.services.bluetooth.ConnectionState
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.threeten.bp.LocalDateTime

/**
 * Wraps an existing instance, and getParcel hands back that same object.
 */
class `Essential$$Parcelable`(private val essential: Essential) : Parcelable, ParcelWrapper<Essential> {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(essential, dest, flags, IdentityCollection())
    }

    override fun getParcel(): Essential {
        return essential
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Essential$$Parcelable`> = object : Parcelable.Creator<`Essential$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `Essential$$Parcelable` {
                // Each parcel gets a new collection, so keys only match instances within that one
                // parcel.
                return `Essential$$Parcelable`(read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Essential$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(essential: Essential, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // The check below treats -1 as meaning this instance has not been written yet.
            val parcelKey = identityMap.getKey(essential)
            // An instance already written is referenced by its key only
            if (parcelKey != -1) {
                parcel.writeInt(parcelKey)
            } else {
                // The key goes first so the reader can register the instance under it before
                // reading any fields.
                parcel.writeInt(identityMap.put(essential))
                parcel.writeSerializable(essential.recordChangeTimestamp)
                parcel.writeString(essential.deviceType.name)
                parcel.writeInt(essential.purOADBlock)
                parcel.writeInt(essential.purOADStatus)
                // A null firmwareState is written as a null string, and read turns it back into
                // null.
                parcel.writeString(essential.firmwareState?.name)
                parcel.writeInt(essential.purChargingStatus)
                parcel.writeInt(essential.purFanSpeed)
                parcel.writeInt(essential.purNightMode)
                parcel.writeString(essential.purFWVersion)
                parcel.writeString(essential.connectionState?.name)
                parcel.writeInt(essential.purBatteryLevel)
                parcel.writeInt(essential.purOADIdentity)
                parcel.writeInt(essential.purFilterLevel)
                parcel.writeString(essential.purFWDate)
                parcel.writeString(essential.purFWTag)
                parcel.writeInt(essential.purFilterInstalled)
                parcel.writeString(essential.purHWVersion)
                parcel.writeInt(essential.purFanAutoMode)
                parcel.writeString(essential.id)
                parcel.writeInt(essential.purPluggedIn)
                parcel.writeFloat(essential.fanSpeed)
                parcel.writeString(essential.trackerAddress)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Essential {
            // Every record starts with a key, whether it is a back-reference or a full record.
            val parcelKey = parcel.readInt()
            var essential: Essential

            // If the key is known, it is either reserved, meaning the object is still being built
            // and would loop, or complete, in which case the same object is reused.
            if (identityMap.containsKey(parcelKey)) {
                if (identityMap.isReserved(parcelKey)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    @Suppress("UNCHECKED_CAST")
                    essential = identityMap.get(parcelKey) as Essential
                }
            } else {
                // The reserved key marks construction as in progress, and the empty instance is
                // stored under it before any field is read.
                val mapKey = identityMap.reserve()
                essential = Essential()
                identityMap.put(mapKey, essential)

                essential.recordChangeTimestamp = parcel.readSerializable() as LocalDateTime
                // deviceType is always written, so the !! holds for parcels made by write; a name
                // with no matching constant makes valueOf throw.
                essential.deviceType = DeviceType.valueOf(parcel.readString()!!)
                essential.purOADBlock = parcel.readInt()
                essential.purOADStatus = parcel.readInt()
                essential.firmwareState = parcel.readString()?.let { FirmwareState.valueOf(it) }
                essential.purChargingStatus = parcel.readInt()
                essential.purFanSpeed = parcel.readInt()
                essential.purNightMode = parcel.readInt()
                essential.purFWVersion = parcel.readString()
                essential.connectionState = parcel.readString()?.let { ConnectionState.valueOf(it) }
                essential.purBatteryLevel = parcel.readInt()
                essential.purOADIdentity = parcel.readInt()
                essential.purFilterLevel = parcel.readInt()
                essential.purFWDate = parcel.readString()
                essential.purFWTag = parcel.readString()
                essential.purFilterInstalled = parcel.readInt()
                essential.purHWVersion = parcel.readString()
                essential.purFanAutoMode = parcel.readInt()
                // The id is always written, so the reader does not accept null here.
                essential.id = parcel.readString()!!
                essential.purPluggedIn = parcel.readInt()
                essential.fanSpeed = parcel.readFloat()
                essential.trackerAddress = parcel.readString()

                // Registering under the writer's key lets later back-references to that key in the
                // same parcel resolve to this object.
                identityMap.put(parcelKey, essential)
            }

            // On a back-reference this is the shared instance, not a copy.
            return essential
        }
    }

}
