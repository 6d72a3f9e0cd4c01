/*
 * Flattens a User into an Android Parcel and rebuilds it from one, wrapping the model so it can
 * travel as a Parcelable. writeToParcel and CREATOR each start a fresh IdentityCollection and hand
 * off to write and read. Those two share an int key that is always written first, and a repeated
 * instance is stored as that key alone. read consumes fields in exactly the order write emits
 * them.
 */
package com.selmetix.app.model.user

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.threeten.bp.LocalDateTime

class `User$$Parcelable`(private val user: User) : Parcelable, ParcelWrapper<User> {
    override fun getParcel(): User {
        return user
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(user, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmStatic
        fun write(input: User, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // An instance already written is stored only as a reference to its key
            val key = identityCollection.getKey(input)
            // getKey gives -1 for an instance not yet in the collection.
            if (key != -1) {
                parcel.writeInt(key)
                return
            }
            val id = identityCollection.put(input)
            parcel.writeInt(id)
            // Fields follow in a fixed order that read takes by position, so a change here needs
            // the same change in read or every later value shifts.
            parcel.writeSerializable(input.recordChangeTimestamp)
            parcel.writeString(input.profilePictureUrl)
            parcel.writeString(input.firstName)
            parcel.writeString(input.lastName)
            parcel.writeString(input.uid)
            // The enum travels as its constant name, and read turns it back with valueOf, which
            // needs that exact name.
            parcel.writeString(input.loginType?.name)
            parcel.writeString(input.groupId)
            // The boolean is encoded as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(if (input.authorized) 1 else 0)
            parcel.writeString(input.id)
            parcel.writeString(input.userName)
            parcel.writeString(input.email)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<`User$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `User$$Parcelable` {
                return `User$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`User$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): User {
            val id = parcel.readInt()
            // A known key means this User was built earlier from the same parcel, so that same
            // instance is returned.
            if (identityCollection.containsKey(id)) {
                // A reserved key whose object is not yet finished means the reference points back
                // into an object still being read.
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection[id] as User
            } else {
                // The slot is reserved and holds the empty User before any field is read.
                val reservedId: Int = identityCollection.reserve()
                val output = User()
                identityCollection.put(reservedId, output)
                output.recordChangeTimestamp = parcel.readSerializable() as LocalDateTime
                output.profilePictureUrl = parcel.readString()
                output.firstName = parcel.readString()
                output.lastName = parcel.readString()
                output.uid = parcel.readString()
                output.loginType = LoginType.valueOf(parcel.readString()!!)
                output.groupId = parcel.readString()
                output.authorized = parcel.readInt() == 1
                output.id = parcel.readString()!!
                output.userName = parcel.readString()
                output.email = parcel.readString()
                // Registering under the key taken from the stream lets later key-only entries
                // resolve to this instance.
                identityCollection.put(id, output)
                return output
            }
        }
    }
}
