/*
 * Adapts IOTHalo to Android's Parcelable through Parceler's wrapper contract. write flattens each
 * property into the parcel in one fixed sequence, and read consumes them in exactly the same
 * sequence. Any field added, removed or reordered in one must change identically in the other, or
 * every later value is misread. An IdentityCollection maps each halo to an integer key, so a halo
 * already written is emitted as its key alone and read back as the same instance. Nullable numbers
 * and booleans carry a presence flag, enums travel by name and timestamps as Serializable.
 */
package com.selmetix.app.model.device.iot.halo

import android.os.Parcel
import android.os.Parcelable
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.optimization.IoTLightModeType
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.threeten.bp.LocalDateTime

class `IOTHalo$$Parcelable`(private val halo: IOTHalo) : Parcelable, ParcelWrapper<IOTHalo> {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new identity map per top-level call means instance sharing is only detected within
        // this one parcel.
        write(halo, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): IOTHalo {
        return halo
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`IOTHalo$$Parcelable`> =
            object : Parcelable.Creator<`IOTHalo$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `IOTHalo$$Parcelable` {
                    return `IOTHalo$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`IOTHalo$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(halo: IOTHalo, dest: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey yields -1 for an instance not yet recorded. A known instance is written as
            // its key alone, and the reader returns the instance it already built for that key.
            val mapId = identityMap.getKey(halo)
            if (mapId != -1) {
                dest.writeInt(mapId)
                return
            }
            // The key from put goes first so that read can register the new halo under the same
            // number.
            dest.writeInt(identityMap.put(halo))
            dest.writeSerializable(halo.recordChangeTimestamp)
            dest.writeString(halo.bootVersion)
            // Presence flag: -1 for null, otherwise 1 followed by the value. read treats any
            // negative flag as null.
            if (halo.batterySoc == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeDouble(halo.batterySoc!!)
            }
            // Enums are stored by constant name and rebuilt with valueOf, which throws for a name
            // no longer declared.
            dest.writeString(if (halo.lightSettings == null) null else halo.lightSettings!!.name)
            dest.writeSerializable(halo.lastConnectedTime)
            dest.writeString(if (halo.airId == null) null else halo.airId!!.name)
            dest.writeString(halo.roomId)
            // mac, id and deviceType are non-null here, and read asserts them with !!.
            dest.writeString(halo.mac)
            dest.writeString(halo.wtWifiHardware)
            dest.writeString(halo.wifiUpdateUrl)
            dest.writeString(halo.wtWifiUpdateUrl)
            dest.writeString(halo.id)
            dest.writeString(halo.deviceType.name)
            dest.writeString(if (halo.firmwareState == null) null else halo.firmwareState!!.name)
            dest.writeString(halo.product)
            if (halo.debug == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                // Booleans go as 1 or 0 after the flag. For example, debug = false writes 1 then
                // 0, while null writes only -1, so the reader must skip the second readInt when
                // the flag is negative.
                dest.writeInt(if (halo.debug!!) 1 else 0)
            }
            dest.writeString(halo.pmVersion)
            dest.writeSerializable(halo.lastAirQualityRequestTime)
            if (halo.batteryVoltage == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeDouble(halo.batteryVoltage!!)
            }
            if (halo.charging == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (halo.charging!!) 1 else 0)
            }
            dest.writeString(halo.mcuVersion)
            dest.writeString(halo.wtWifiVersion)
            dest.writeString(halo.hwVersion)
            dest.writeString(halo.mcuUpdateUrl)
            if (halo.factoryStatus == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (halo.factoryStatus!!) 1 else 0)
            }
            if (halo.connected == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (halo.connected!!) 1 else 0)
            }
            if (halo.brightness == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(halo.brightness!!)
            }
            dest.writeString(halo.wifiVersion)
            dest.writeString(halo.mcuHardware)
            dest.writeString(halo.reset)
            if (halo.nightMode == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (halo.nightMode!!) 1 else 0)
            }
        }

        @JvmStatic
        fun read(dest: Parcel, identityMap: IdentityCollection): IOTHalo {
            val mapId = dest.readInt()
            // A key seen earlier in this parcel returns the existing instance without consuming
            // any field data, because write emitted only the key.
            if (identityMap.containsKey(mapId)) {
                val result = identityMap.get<IOTHalo>(mapId)
                // A key still marked reserved means an instance is needed before its construction
                // finished, so the library aborts rather than return a partial object.
                if (identityMap.isReserved(mapId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return result as IOTHalo
            }
            // Reserving before reading fields, and storing the empty halo at once, lets any nested
            // reference to it resolve. The random id and current timestamps from the no-argument
            // constructor are all overwritten below.
            val reservation = identityMap.reserve()
            val halo = IOTHalo()
            identityMap.put(reservation, halo)
            // The cast has no ? because write always stores a non-null value here.
            // lastConnectedTime below is nullable and is cast accordingly.
            halo.recordChangeTimestamp = dest.readSerializable() as LocalDateTime
            halo.bootVersion = dest.readString()
            if (dest.readInt() < 0) {
                halo.batterySoc = null
            } else {
                halo.batterySoc = dest.readDouble()
            }
            // One temporary string is reused for the three enum names: light settings, airId and
            // firmwareState, in the order write emits them.
            var tmpLightSettings = dest.readString()
            halo.lightSettings =
                if (tmpLightSettings == null) null else IoTLightModeType.valueOf(tmpLightSettings)
            halo.lastConnectedTime = dest.readSerializable() as LocalDateTime?
            tmpLightSettings = dest.readString()
            halo.airId = if (tmpLightSettings == null) null else IoTAccessAirIDType.valueOf(
                tmpLightSettings
            )
            halo.roomId = dest.readString()
            halo.mac = dest.readString()!!
            halo.wtWifiHardware = dest.readString()
            halo.wifiUpdateUrl = dest.readString()
            halo.wtWifiUpdateUrl = dest.readString()
            halo.id = dest.readString()!!
            halo.deviceType = DeviceType.valueOf(dest.readString()!!)
            tmpLightSettings = dest.readString()
            halo.firmwareState =
                if (tmpLightSettings == null) null else FirmwareState.valueOf(tmpLightSettings)
            halo.product = dest.readString()
            if (dest.readInt() < 0) {
                halo.debug = null
            } else {
                halo.debug = dest.readInt() == 1
            }
            halo.pmVersion = dest.readString()
            halo.lastAirQualityRequestTime = dest.readSerializable() as LocalDateTime
            if (dest.readInt() < 0) {
                halo.batteryVoltage = null
            } else {
                halo.batteryVoltage = dest.readDouble()
            }
            if (dest.readInt() < 0) {
                halo.charging = null
            } else {
                halo.charging = dest.readInt() == 1
            }
            halo.mcuVersion = dest.readString()
            halo.wtWifiVersion = dest.readString()
            halo.hwVersion = dest.readString()
            halo.mcuUpdateUrl = dest.readString()
            if (dest.readInt() < 0) {
                halo.factoryStatus = null
            } else {
                halo.factoryStatus = dest.readInt() == 1
            }
            if (dest.readInt() < 0) {
                halo.connected = null
            } else {
                halo.connected = dest.readInt() == 1
            }
            if (dest.readInt() < 0) {
                halo.brightness = null
            } else {
                halo.brightness = dest.readInt()
            }
            halo.wifiVersion = dest.readString()
            halo.mcuHardware = dest.readString()
            halo.reset = dest.readString()
            if (dest.readInt() < 0) {
                halo.nightMode = null
            } else {
                halo.nightMode = dest.readInt() == 1
            }
            // Registered again under the writer's key so that later occurrences of that key in the
            // same parcel map to this instance.
            identityMap.put(mapId, halo)
            return halo
        }
    }
}
