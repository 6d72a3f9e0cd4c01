/*
 * Makes IOTPurifier an Android Parcelable through Parceler's ParcelWrapper contract. write and
 * read walk the fields in one fixed order, and read must consume them in exactly that order. A
 * nullable primitive is written as an int flag, -1 for null or 1 for present, followed by the
 * value when present. Enums travel as their name string. A shared IdentityCollection lets a
 * purifier that appears again within one parcel operation be written as just its key and read back
 * as the same object.
 */
package com.selmetix.app.model.device.iot.purifier

import android.os.Parcel
import android.os.Parcelable
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.optimization.IoTLightModeType
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.threeten.bp.LocalDateTime

/**
 * getParcel hands back the wrapped instance itself; nothing is copied here.
 */
class `IOTPurifier$$Parcelable`(private val iOTPurifier: IOTPurifier) : Parcelable, ParcelWrapper<IOTPurifier> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fresh IdentityCollection per top-level write limits instance sharing to this one call
        // tree.
        write(iOTPurifier, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): IOTPurifier {
        return iOTPurifier
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`IOTPurifier$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `IOTPurifier$$Parcelable` {
                return `IOTPurifier$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`IOTPurifier$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(purifier: IOTPurifier, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // The code takes -1 to mean this instance was not yet written in this operation.
            val key = identityMap.getKey(purifier)
            if (key != -1) {
                // already written, only reference it
                parcel.writeInt(key)
            } else {
                // The new key is written first, and read uses it to recognise repeated instances.
                parcel.writeInt(identityMap.put(purifier))
                // LocalDateTime is written as a Java Serializable, and read casts it back.
                parcel.writeSerializable(purifier.recordChangeTimestamp)
                // Enums are stored by name(). read maps each name back with enumValueOf, which
                // throws if no constant has that name, so renaming a constant breaks reading.
                parcel.writeString(purifier.deviceType.name)
                parcel.writeString(purifier.firmwareState?.name)
                parcel.writeString(purifier.lightSettings?.name)
                // Flag encoding: a speed of 3 writes the ints 1 and 3, while null writes only -1.
                val motorSpeed = purifier.motorSpeed
                if (motorSpeed == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(motorSpeed)
                }
                parcel.writeString(purifier.mcuVersion)
                parcel.writeSerializable(purifier.lastConnectedTime)
                parcel.writeString(purifier.deviceId)
                parcel.writeString(purifier.roomId)
                parcel.writeString(purifier.mac)
                val factoryStatus = purifier.factoryStatus
                if (factoryStatus == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (factoryStatus) 1 else 0)
                }
                val connected = purifier.connected
                if (connected == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (connected) 1 else 0)
                }
                val brightness = purifier.brightness
                if (brightness == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(brightness)
                }
                parcel.writeString(purifier.deviceMode?.name)
                parcel.writeString(purifier.wifiVersion)
                val bellStatus = purifier.bellStatus
                if (bellStatus == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (bellStatus) 1 else 0)
                }
                // The position of id in the sequence is arbitrary, but read must take it at the
                // same place.
                parcel.writeString(purifier.id)
                val filterLife = purifier.filterLife
                if (filterLife == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(filterLife)
                }
                val nightMode = purifier.nightMode
                if (nightMode == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (nightMode) 1 else 0)
                }
                parcel.writeString(purifier.hardware)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): IOTPurifier {
            // The first int is the identity key that write assigned or reused.
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                // A key that is reserved but not yet filled means the instance is still being
                // built, so returning it would hand out a half-read object.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as IOTPurifier
            }
            // Reserving a slot before reading the fields makes nested references to this key
            // detectable as a loop.
            val reserve = identityMap.reserve()
            // The constructor's random id and current timestamp are placeholders that the reads
            // below overwrite.
            val purifier = IOTPurifier()
            identityMap.put(reserve, purifier)
            // The cast to non-null relies on write always storing a timestamp here.
            purifier.recordChangeTimestamp = parcel.readSerializable() as LocalDateTime
            purifier.deviceType = enumValueOf<DeviceType>(parcel.readString()!!)
            purifier.firmwareState = parcel.readString()?.let { enumValueOf<FirmwareState>(it) }
            purifier.lightSettings = parcel.readString()?.let { enumValueOf<IoTLightModeType>(it) }
            // The condition reads the flag first, and only a non-negative flag makes the else
            // branch read the value, so null costs one int.
            purifier.motorSpeed = if (parcel.readInt() < 0) null else parcel.readInt()
            purifier.mcuVersion = parcel.readString()
            purifier.lastConnectedTime = parcel.readSerializable() as LocalDateTime?
            purifier.deviceId = parcel.readString()
            purifier.roomId = parcel.readString()
            // The !! relies on write always storing the non-null mac.
            purifier.mac = parcel.readString()!!
            purifier.factoryStatus = if (parcel.readInt() < 0) null else parcel.readInt() == 1
            purifier.connected = if (parcel.readInt() < 0) null else parcel.readInt() == 1
            purifier.brightness = if (parcel.readInt() < 0) null else parcel.readFloat()
            purifier.deviceMode = parcel.readString()?.let { enumValueOf<HomePurifierMode>(it) }
            purifier.wifiVersion = parcel.readString()
            purifier.bellStatus = if (parcel.readInt() < 0) null else parcel.readInt() == 1
            // id is non-null in the model, so !! mirrors write, which never writes null here.
            purifier.id = parcel.readString()!!
            purifier.filterLife = if (parcel.readInt() < 0) null else parcel.readLong()
            purifier.nightMode = if (parcel.readInt() < 0) null else parcel.readInt() == 1
            purifier.hardware = parcel.readString()
            // Registers the finished object under the key taken from the stream, so later
            // references to that key return this same instance.
            identityMap.put(identity, purifier)
            return purifier
        }
    }
}
