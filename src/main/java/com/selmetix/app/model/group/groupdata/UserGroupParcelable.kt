/*
 * Wraps a UserGroup as an Android Parcelable, following the same scheme as the Room wrapper. A
 * per-call IdentityCollection gives each instance an int key. write sends the key and, only for a
 * first sighting, the timestamp and three strings. read must pull those values back in that same
 * order to fill a default-built UserGroup.
 */
package com.selmetix.app.model.group.groupdata

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.threeten.bp.LocalDateTime

class `UserGroup$$Parcelable`(private val userGroup: UserGroup) : Parcelable, ParcelWrapper<UserGroup> {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    write(userGroup, parcel, flags, IdentityCollection())
  }

  override fun getParcel(): UserGroup {
    return userGroup
  }

  override fun describeContents()  = 0

  companion object {
  @JvmField val CREATOR: Parcelable.Creator<`UserGroup$$Parcelable`> = object : Parcelable.Creator<`UserGroup$$Parcelable`> {
      override fun createFromParcel(parcel: Parcel) = `UserGroup$$Parcelable`(read(parcel, IdentityCollection()))
      override fun newArray(size: Int) = arrayOfNulls<`UserGroup$$Parcelable`>(size)
    }
    @JvmStatic
    fun write(userGroup: UserGroup, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
      val key = identityMap.getKey(userGroup)
      // A repeat reference within the same write pass costs only its key, and the fields are not
      // written again.
      if (key != -1) {
        parcel.writeInt(key)
      } else { parcel.writeInt(identityMap.put(userGroup))
        // The timestamp goes through Java serialization, so read casts it back to LocalDateTime.
        parcel.writeSerializable(userGroup.recordChangeTimestamp)
        parcel.writeString(userGroup.groupId)
        parcel.writeString(userGroup.id)
        parcel.writeString(userGroup.userId)
      }
    }
    @JvmStatic
    fun read(parcel: Parcel, identityMap: IdentityCollection): UserGroup {
      // This key decides whether the instance was already rebuilt in this pass or must be read
      // from the fields that follow.
      val id = parcel.readInt()
      if (identityMap.containsKey(id)) {
        if (identityMap.isReserved(id)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        }
        return identityMap.get(id) as UserGroup
      } else {
        // Reserve a slot first so that a reference back to this instance is detected as a loop
        val realId = identityMap.reserve()
        // Default-constructed first, so that its random ids and current time are all replaced by
        // the parcel's values below.
        val userGroup = UserGroup()
        identityMap.put(realId, userGroup)
        (userGroup).recordChangeTimestamp = parcel.readSerializable() as LocalDateTime
        (userGroup).groupId = parcel.readString()!!
        (userGroup).id = parcel.readString()!!
        (userGroup).userId = parcel.readString()!!
        // Registered under the streamed key as well, so later references with that key return this
        // exact instance.
        identityMap.put(id, userGroup)
        return userGroup
      }
    }
  }
}
