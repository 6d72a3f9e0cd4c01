/*
 * Lets an IOTHaloHistory cross Android parcels by writing and reading its fields by hand in one
 * fixed order. Both write and read begin with an identity key from an IdentityCollection, so an
 * instance already seen in the same parcel is stored as its key alone and read back as the same
 * object. Nullable floats are written as a flag int, -1 for null or 1 followed by the value.
 * Strings use the parcel's nullable string form and timestamps its Serializable form. Any change
 * to the field list must be made in write and read together, at the same position.
 */
package com.selmetix.app.model.device.iot.halo

import android.os.Parcel
import android.os.Parcelable
import com.selmetix.app.model.device.DeviceType
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.threeten.bp.LocalDateTime

/**
 * Holds the record to write, or the instance just rebuilt by read.
 */
class `IOTHaloHistory$$Parcelable`(private val history: IOTHaloHistory) : Parcelable,
    ParcelWrapper<IOTHaloHistory> {


    override fun getParcel(): IOTHaloHistory {
        return history
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new IdentityCollection per top-level write limits identity sharing to this one parcel
     * operation.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(history, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`IOTHaloHistory$$Parcelable`> =
            object : Parcelable.Creator<`IOTHaloHistory$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `IOTHaloHistory$$Parcelable` {
                    return `IOTHaloHistory$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`IOTHaloHistory$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): IOTHaloHistory {
            val key = parcel.readInt()
            // A key already in the map means this object was read earlier from the same parcel, so
            // the same instance is returned rather than a copy.
            if (identityMap.containsKey(key)) {
                if (!identityMap.isReserved(key)) {
                    return identityMap[key] as IOTHaloHistory
                } else {
                    // A key that is reserved but not yet filled refers to an object still being
                    // built, which cannot be resolved, so reading stops with an exception.
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building " +
                                "Parcelable and deseralization cannot continue.  This error is most" +
                                " likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
            } else {
                val index: Int = identityMap.reserve()
                // The instance is stored in the map before any field is read, so a later reference
                // to its slot finds this same object.
                val instance = IOTHaloHistory()
                identityMap.put(index, instance)
                // Fields are read in exactly the order write produced them; reading one out of
                // place shifts every later value.
                instance.recordChangeTimestamp =
                    parcel.readSerializable() as LocalDateTime
                // A null or unknown type name throws here, because readString is forced non-null
                // and valueOf rejects names not in DeviceType.
                instance.deviceType = DeviceType.valueOf(parcel.readString()!!)
                // Any negative flag means null; otherwise the float that follows is the value.
                instance.co2 = if (parcel.readInt() < 0) null else parcel.readFloat()
                instance.groupId = parcel.readString()
                instance.pm10 = if (parcel.readInt() < 0) null else parcel.readFloat()
                instance.voc = if (parcel.readInt() < 0) null else parcel.readFloat()
                instance.deviceId = parcel.readString()
                instance.lux = if (parcel.readInt() < 0) null else parcel.readFloat()
                instance.score = if (parcel.readInt() < 0) null else parcel.readFloat()
                instance.pm25 = if (parcel.readInt() < 0) null else parcel.readFloat()
                instance.pm1 = if (parcel.readInt() < 0) null else parcel.readFloat()
                instance.tempValue = if (parcel.readInt() < 0) null else parcel.readFloat()
                instance.pm4 = if (parcel.readInt() < 0) null else parcel.readFloat()
                instance.rh = if (parcel.readInt() < 0) null else parcel.readFloat()
                // Throws unless id was written non-null.
                instance.id = parcel.readString()!!
                instance.db = if (parcel.readInt() < 0) null else parcel.readFloat()
                instance.timestamp = parcel.readSerializable() as LocalDateTime
                // Also registers the instance under the key taken from the parcel, so later
                // references using that key find it.
                identityMap.put(key, instance)
                return instance
            }
        }

        @JvmStatic
        fun write(
            instance: IOTHaloHistory,
            parcel: Parcel,
            flags: Int,
            identityMap: IdentityCollection
        ) {
            // getKey gives -1 for an instance not yet written in this parcel.
            val key = identityMap.getKey(instance)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                // put assigns and returns a new key, which is written before the fields so that
                // read can register the instance first.
                parcel.writeInt(identityMap.put(instance))
                parcel.writeSerializable(instance.recordChangeTimestamp)
                parcel.writeString(instance.deviceType.name)

                // Null is -1 with no float after it, and a value is 1 followed by the float, so
                // each nullable float takes four or eight bytes.
                if (instance.co2 == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeFloat(instance.co2!!)
                }

                // writeString accepts null, so groupId and deviceId need no flag.
                parcel.writeString(instance.groupId)

                if (instance.pm10 == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeFloat(instance.pm10!!)
                }

                if (instance.voc == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeFloat(instance.voc!!)
                }

                parcel.writeString(instance.deviceId)

                if (instance.lux == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeFloat(instance.lux!!)
                }

                if (instance.score == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeFloat(instance.score!!)
                }

                if (instance.pm25 == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeFloat(instance.pm25!!)
                }

                if (instance.pm1 == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeFloat(instance.pm1!!)
                }

                if (instance.tempValue == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeFloat(instance.tempValue!!)
                }

                if (instance.pm4 == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeFloat(instance.pm4!!)
                }

                if (instance.rh == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeFloat(instance.rh!!)
                }

                parcel.writeString(instance.id)

                if (instance.db == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeFloat(instance.db!!)
                }

                parcel.writeSerializable(instance.timestamp)
            }
        }
    }
}
