/*
 * Lets an OptzSettingsModel travel through an Android Parcel by writing and reading its fields by
 * hand. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the
 * companion write and read. Within one parcel, that map makes a model already seen be written as a
 * bare id instead of its fields again. write and read must list the fields in the same order and
 * types, or values land in the wrong properties or reading fails.
 */
package com.selmetix.app.model.optimization

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.threeten.bp.LocalDateTime

// Parceler locates this wrapper by the generated "$$Parcelable" class name.
class `OptzSettingsModel$$Parcelable`(private val optzSettingsModel: OptzSettingsModel) : Parcelable, ParcelWrapper<OptzSettingsModel> {

    override fun getParcel(): OptzSettingsModel {
        return optzSettingsModel
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(optzSettingsModel, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`OptzSettingsModel$$Parcelable`> = object : Parcelable.Creator<`OptzSettingsModel$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `OptzSettingsModel$$Parcelable` {
                return `OptzSettingsModel$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`OptzSettingsModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(source: Parcel, map: IdentityCollection): OptzSettingsModel {
            // The first int is either the id of a new instance or a back-reference to one already
            // read from this parcel.
            val id = source.readInt()

            if (map.containsKey(id)) {
                // A reserved id that is asked for again signals an instance loop, which this
                // reader refuses.
                if (map.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return map.get(id) as OptzSettingsModel
            }

            // A new slot is reserved and the empty model registered before any field is read.
            val realId = map.reserve()
            val model = OptzSettingsModel()
            map.put(realId, model)
            model.recordChangeTimestamp = source.readSerializable() as LocalDateTime
            model.isDefault = source.readInt() == 1
            model.groupId = source.readString()!!
            model.canEdit = source.readInt() == 1
            // enumValueOf throws IllegalArgumentException if the stored name matches no
            // OptimizationType constant.
            model.optimizationType = enumValueOf(source.readString()!!)
            model.id = source.readString()!!
            model.isPredefined = source.readInt() == 1
            // Filing the model under the id read from the parcel lets later back-references with
            // that id return this same instance.
            map.put(id, model)
            return model
        }

        @JvmStatic
        fun write(model: OptzSettingsModel, dest: Parcel, flags: Int, map: IdentityCollection) {
            // A key of -1 means this model is not yet in the map, so its fields follow; otherwise
            // only its id is written.
            val id = map.getKey(model)
            if (id != -1) {
                dest.writeInt(id)
                return
            }
            dest.writeInt(map.put(model))
            dest.writeSerializable(model.recordChangeTimestamp)
            // Booleans go out as 1 or 0, and read turns them back by comparing with 1.
            dest.writeInt(if (model.isDefault) 1 else 0)
            dest.writeString(model.groupId)
            dest.writeInt(if (model.canEdit) 1 else 0)
            dest.writeString(model.optimizationType.name)
            dest.writeString(model.id)
            dest.writeInt(if (model.isPredefined) 1 else 0)
        }
    }
}
