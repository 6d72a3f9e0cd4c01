/*
 * Wraps an EssentialTrackerPair so it can travel in an Android Parcel, writing and reading its
 * four fields through Parceler's IdentityCollection. write gives each new instance an integer
 * handle ahead of its fields. read uses that handle to return an instance already rebuilt from the
 * same parcel instead of reading it again.
 */
package com.selmetix.app.model.device.ble

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.threeten.bp.LocalDateTime

class `EssentialTrackerPair$$Parcelable`(private val essentialTrackerPair: EssentialTrackerPair): Parcelable, ParcelWrapper<EssentialTrackerPair> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(essentialTrackerPair, dest, flags, IdentityCollection())
    }

    override fun getParcel(): EssentialTrackerPair = essentialTrackerPair

    override fun describeContents(): Int = 0

    companion object {
        @JvmStatic
        fun write(essentialTrackerPair: EssentialTrackerPair, dest: Parcel, flags: Int, identityCollection: IdentityCollection) {
            var handle = identityCollection.getKey(essentialTrackerPair)
            // An instance already written is stored only as its key
            if(handle != -1) {
                dest.writeInt(handle)
            } else {
                // put registers the instance and returns the handle that read will see first.
                handle = identityCollection.put(essentialTrackerPair)
                dest.writeInt(handle)

                // Fields go timestamp, trackerId, essentialId, id, and read consumes them in this
                // same sequence, so reordering either side misaligns every value.
                dest.writeSerializable(essentialTrackerPair.recordChangeTimestamp)
                dest.writeString(essentialTrackerPair.trackerId)
                dest.writeString(essentialTrackerPair.essentialId)
                dest.writeString(essentialTrackerPair.id)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityCollection: IdentityCollection): EssentialTrackerPair {
            val handle = source.readInt()
            if(identityCollection.containsKey(handle)) {
                // A reserved handle belongs to an instance still being built, so the parcel refers
                // back to it before its construction has finished.
                if(identityCollection.isReserved(handle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(handle) as EssentialTrackerPair
                }
            } else {
                // The new instance is stored under a fresh reservation before its fields are read,
                // then also under the parcel's handle so later references to that handle resolve
                // to it.
                var reservation = identityCollection.reserve()
                val input = EssentialTrackerPair()
                identityCollection.put(reservation, input)
                input.recordChangeTimestamp = source.readSerializable() as LocalDateTime
                input.trackerId = source.readString()!!
                input.essentialId = source.readString()!!
                input.id = source.readString()!!
                identityCollection.put(handle, input)
                return input
            }
        }

        @JvmField val CREATOR: Parcelable.Creator<`EssentialTrackerPair$$Parcelable`> = object : Parcelable.Creator<`EssentialTrackerPair$$Parcelable`> {
            // Each top-level unparcel starts with an empty IdentityCollection, so handles only
            // match within one parcel.
            override fun createFromParcel(source: Parcel): `EssentialTrackerPair$$Parcelable` = `EssentialTrackerPair$$Parcelable`(read(source, IdentityCollection()))
            override fun newArray(size: Int): Array<`EssentialTrackerPair$$Parcelable`?> = arrayOfNulls(size)
        }
    }
}
