/*
 * Carries OptzSettingsHoneywellHome through an Android Parcel. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and hand off to the static write and read. Those two must
 * handle the same fields in the same order, because read takes values back by position. Each
 * record begins with an int key, so an instance met twice is written once and then referenced.
 */
package com.selmetix.app.model.optimization.honeywell

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.threeten.bp.LocalDateTime

/**
 * Holds the settings object, and getParcel returns this same instance.
 */
class `OptzSettingsHoneywellHome$$Parcelable`(private val optzSettingsHoneywellHome: OptzSettingsHoneywellHome) : Parcelable, ParcelWrapper<OptzSettingsHoneywellHome> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(optzSettingsHoneywellHome, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): OptzSettingsHoneywellHome {
        return optzSettingsHoneywellHome
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`OptzSettingsHoneywellHome$$Parcelable`?> =
            object : Parcelable.Creator<`OptzSettingsHoneywellHome$$Parcelable`?> {
                override fun createFromParcel(parcel: Parcel): `OptzSettingsHoneywellHome$$Parcelable` {
                    return `OptzSettingsHoneywellHome$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`OptzSettingsHoneywellHome$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(optzSettingsHoneywellHome: OptzSettingsHoneywellHome, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // An instance already written is referenced by its key only
            val mappedValue = identityMap.getKey(optzSettingsHoneywellHome)
            // getKey gives -1 for an instance not yet in the map. Any other value means only the
            // key is written.
            if (mappedValue != -1) {
                parcel.writeInt(mappedValue)
                return
            }
            val key = identityMap.put(optzSettingsHoneywellHome)
            parcel.writeInt(key)
            // This order must match read exactly. For example, swapping heatTemp and coolTemp here
            // would silently swap the two setpoints when read back.
            parcel.writeString(optzSettingsHoneywellHome.fanMode.name)
            parcel.writeInt(optzSettingsHoneywellHome.heatTemp)
            parcel.writeInt(optzSettingsHoneywellHome.autoHighTemp)
            parcel.writeInt(optzSettingsHoneywellHome.coolTemp)
            parcel.writeString(optzSettingsHoneywellHome.groupId)
            parcel.writeString(optzSettingsHoneywellHome.tempMode.name)
            parcel.writeInt(optzSettingsHoneywellHome.autoLowTemp)
            // recordChangeTimestamp and id are not declared in the data class, so they come from
            // OptzSettings.
            parcel.writeSerializable(optzSettingsHoneywellHome.recordChangeTimestamp)
            parcel.writeString(optzSettingsHoneywellHome.id)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): OptzSettingsHoneywellHome {
            val key = parcel.readInt()
            if (identityMap.containsKey(key)) {
                // A key that is still only reserved has no finished instance to return, so reading
                // stops here.
                if (identityMap.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap[key] as OptzSettingsHoneywellHome
            }
            val reservedKey = identityMap.reserve()
            val instance = OptzSettingsHoneywellHome()
            identityMap.put(reservedKey, instance)
            // A null string fails at !!, and a name with no matching constant makes valueOf throw.
            instance.fanMode = IoTHoneywellHomeFanMode.valueOf(parcel.readString()!!)
            instance.heatTemp = parcel.readInt()
            instance.autoHighTemp = parcel.readInt()
            instance.coolTemp = parcel.readInt()
            instance.groupId = parcel.readString()!!
            instance.tempMode = IoTHoneywellHomeTempMode.valueOf(parcel.readString()!!)
            instance.autoLowTemp = parcel.readInt()
            // A null timestamp fails this cast because the target type is non-nullable.
            instance.recordChangeTimestamp = parcel.readSerializable() as LocalDateTime
            instance.id = parcel.readString()!!
            // Mapping the instance under the parcel's key lets a later record that carries only
            // this key resolve to it.
            identityMap.put(key, instance)
            return instance
        }
    }
}
