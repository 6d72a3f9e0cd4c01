/*
 * Lets an OptzSettingsHalo travel as an Android Parcelable via Parceler. writeToParcel and CREATOR
 * each start a fresh IdentityCollection and hand off to the static write and read. Both walk the
 * fields in one fixed order: groupId, optimizationType, lightModeType, recordChangeTimestamp, id.
 * A change to one side must be mirrored in the other. The collection maps integer handles to
 * instances, so an object met twice in one pass is written only once.
 */
package com.selmetix.app.model.optimization

class `OptzSettingsHalo$$Parcelable`(private val optzSettingsHalo: OptzSettingsHalo) : android.os.Parcelable, org.parceler.ParcelWrapper<OptzSettingsHalo> {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        `OptzSettingsHalo$$Parcelable`.write(optzSettingsHalo, dest, flags, org.parceler.IdentityCollection())
    }

    override fun getParcel(): OptzSettingsHalo { return optzSettingsHalo }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<`OptzSettingsHalo$$Parcelable`> {
            override fun createFromParcel(parcel: android.os.Parcel): `OptzSettingsHalo$$Parcelable` {
                return `OptzSettingsHalo$$Parcelable`(`OptzSettingsHalo$$Parcelable`.read(parcel, org.parceler.IdentityCollection()))
            }
            override fun newArray(size: Int): kotlin.Array<`OptzSettingsHalo$$Parcelable`?> {
                return kotlin.arrayOfNulls(size)
            }

        }

        @JvmStatic
        fun write(optzSettingsHalo: OptzSettingsHalo, dest: android.os.Parcel, parcelFlags: kotlin.Int, identity: org.parceler.IdentityCollection) {
            val existingHandle = identity.getKey(optzSettingsHalo)
            // -1 means this instance has not been written yet
            if (existingHandle != -1) {
                // Back-reference case. Only the handle goes out, with no fields. Writing the same
                // instance twice in one pass therefore gives its fields once, then a bare handle.
                dest.writeInt(existingHandle)
                return
            }
            val newHandle = identity.put(optzSettingsHalo)
            dest.writeInt(newHandle)
            dest.writeString(optzSettingsHalo.groupId)
            // Enums travel by their constant name, not by ordinal. On the read side, valueOf
            // throws for any name the enum no longer has, so renaming a constant breaks reading.
            dest.writeString(optzSettingsHalo.optimizationType.name)
            dest.writeString(optzSettingsHalo.lightModeType.name)
            dest.writeSerializable(optzSettingsHalo.recordChangeTimestamp)
            dest.writeString(optzSettingsHalo.id)
        }

        @JvmStatic
        fun read(dest: android.os.Parcel, identity: org.parceler.IdentityCollection): OptzSettingsHalo {
            val handle = dest.readInt()
            if (identity.containsKey(handle)) {
                if (identity.isReserved(handle)) {
                    throw org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(handle) as OptzSettingsHalo
            }
            // A slot is reserved and the empty object registered before any field is read, so the
            // isReserved check above reports a cycle instead of recursing. The object is stored
            // under the stream handle only once it is fully populated.
            val reservedKey = identity.reserve()
            val output = OptzSettingsHalo()
            identity.put(reservedKey, output)
            output.groupId = dest.readString()!!
            output.optimizationType = OptimizationType.valueOf(dest.readString()!!)
            output.lightModeType = IoTLightModeType.valueOf(dest.readString()!!)
            output.recordChangeTimestamp = dest.readSerializable() as org.threeten.bp.LocalDateTime
            output.id = dest.readString()
            identity.put(handle, output)
            return output
        }

    }
}
