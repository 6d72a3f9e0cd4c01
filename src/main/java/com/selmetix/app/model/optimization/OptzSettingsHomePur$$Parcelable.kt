/*
 * Lets an OptzSettingsHomePur travel as an Android Parcelable via Parceler. writeToParcel and
 * CREATOR each open a fresh IdentityCollection and hand off to the static write and read. Both
 * walk the fields in one fixed order: fanModeType, groupId, optimizationType, autoMaxFanSpeed,
 * lightModeType, recordChangeTimestamp, id. This order differs from the Halo wrapper's, so each
 * side must be edited together with the other. Handles keyed to instances mean an object reached
 * twice in a pass is written once.
 */
package com.selmetix.app.model.optimization

class `OptzSettingsHomePur$$Parcelable`(private val optzSettingsHomePur: OptzSettingsHomePur) : android.os.Parcelable, org.parceler.ParcelWrapper<OptzSettingsHomePur> {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        `OptzSettingsHomePur$$Parcelable`.write(optzSettingsHomePur, dest, flags, org.parceler.IdentityCollection())
    }

    override fun getParcel(): OptzSettingsHomePur { return optzSettingsHomePur }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<`OptzSettingsHomePur$$Parcelable`> {
            override fun createFromParcel(parcel: android.os.Parcel): `OptzSettingsHomePur$$Parcelable` {
                return `OptzSettingsHomePur$$Parcelable`(`OptzSettingsHomePur$$Parcelable`.read(parcel, org.parceler.IdentityCollection()))
            }
            override fun newArray(size: Int): kotlin.Array<`OptzSettingsHomePur$$Parcelable`?> {
                return kotlin.arrayOfNulls(size)
            }

        }

        @JvmStatic
        fun write(optzSettingsHomePur: OptzSettingsHomePur, dest: android.os.Parcel, parcelFlags: kotlin.Int, identity: org.parceler.IdentityCollection) {
            val existingHandle = identity.getKey(optzSettingsHomePur)
            // -1 means this instance has not been written yet
            if (existingHandle != -1) {
                // Back-reference case. Only the handle goes out, so writing the same instance
                // twice in one pass gives its fields once, then a bare handle.
                dest.writeInt(existingHandle)
                return
            }
            val newHandle = identity.put(optzSettingsHomePur)
            dest.writeInt(newHandle)
            dest.writeString(optzSettingsHomePur.fanModeType.name)
            dest.writeString(optzSettingsHomePur.groupId)
            dest.writeString(optzSettingsHomePur.optimizationType.name)
            // This is the only primitive field: written with writeInt and read with readInt at the
            // same position. Moving it would misalign every later field.
            dest.writeInt(optzSettingsHomePur.autoMaxFanSpeed)
            dest.writeString(optzSettingsHomePur.lightModeType.name)
            dest.writeSerializable(optzSettingsHomePur.recordChangeTimestamp)
            dest.writeString(optzSettingsHomePur.id)
        }

        @JvmStatic
        fun read(dest: android.os.Parcel, identity: org.parceler.IdentityCollection): OptzSettingsHomePur {
            val handle = dest.readInt()
            if (identity.containsKey(handle)) {
                if (identity.isReserved(handle)) {
                    throw org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(handle) as OptzSettingsHomePur
            }
            val reservedKey = identity.reserve()
            // The object is built from the data class defaults and registered under a reserved
            // slot before any field is read, so the isReserved check above catches a cycle. It is
            // stored under the stream handle only after all fields are set.
            val output = OptzSettingsHomePur()
            identity.put(reservedKey, output)
            output.fanModeType = IoTHomePurFanModeType.valueOf(dest.readString()!!)
            output.groupId = dest.readString()!!
            output.optimizationType = OptimizationType.valueOf(dest.readString()!!)
            output.autoMaxFanSpeed = dest.readInt()
            output.lightModeType = IoTLightModeType.valueOf(dest.readString()!!)
            output.recordChangeTimestamp = dest.readSerializable() as org.threeten.bp.LocalDateTime
            output.id = dest.readString()
            identity.put(handle, output)
            return output
        }

    }
}
