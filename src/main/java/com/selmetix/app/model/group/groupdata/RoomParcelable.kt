/*
 * Wraps a Room as an Android Parcelable. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the companion's write and read. These exchange an int
 * identity key and, only the first time a Room is seen, six fields after it. The parcel carries no
 * field names, so write and read must keep the same field order.
 */
package com.selmetix.app.model.group.groupdata

import android.os.Parcel
import android.os.Parcelable
import com.selmetix.app.model.optimization.OptimizationType
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.threeten.bp.LocalDateTime

class `Room$$Parcelable`(private val room: Room) : Parcelable, ParcelWrapper<Room> {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    write(room, parcel, flags, IdentityCollection())
  }

  override fun getParcel(): Room {
    return room
  }

  override fun describeContents()  = 0

  companion object {
  @JvmField val CREATOR: Parcelable.Creator<`Room$$Parcelable`> = object : Parcelable.Creator<`Room$$Parcelable`> {
      override fun createFromParcel(parcel: Parcel) = `Room$$Parcelable`(read(parcel, IdentityCollection()))
      override fun newArray(size: Int) = arrayOfNulls<`Room$$Parcelable`>(size)
    }
    @JvmStatic
    fun write(room: Room, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
      val key = identityMap.getKey(room)
      // A Room already written in this pass is sent as its key alone. Otherwise put assigns the
      // next key, and that key goes out before the fields.
      if (key != -1) {
        parcel.writeInt(key)
      } else { parcel.writeInt(identityMap.put(room))
        parcel.writeSerializable(room.recordChangeTimestamp)
        parcel.writeString(room.locationId)
        // Enums go as constant names, and read turns them back with valueOf, which throws
        // IllegalArgumentException on a name no constant has.
        parcel.writeString(room.optimizationType.name)
        parcel.writeString(room.id)
        parcel.writeString(room.roomName)
        parcel.writeString(room.roomType.name)
      }
    }
    @JvmStatic
    fun read(parcel: Parcel, identityMap: IdentityCollection): Room {
      val id = parcel.readInt()
      // A key that is already known means this Room was rebuilt earlier in the same pass, so the
      // same instance is returned instead of a copy.
      if (identityMap.containsKey(id)) {
        if (identityMap.isReserved(id)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        }
        return identityMap.get(id) as Room
      } else {
        // Reserve a slot first so that a reference back to this instance is detected as a loop
        val realId = identityMap.reserve()
        // Starts from the defaults and then overwrites every field in the exact order write used;
        // a null string makes the !! throw NullPointerException.
        val room = Room()
        identityMap.put(realId, room)
        (room).recordChangeTimestamp = parcel.readSerializable() as LocalDateTime
        (room).locationId = parcel.readString()!!
        (room).optimizationType = OptimizationType.valueOf(parcel.readString()!!)
        (room).id = parcel.readString()!!
        (room).roomName = parcel.readString()!!
        (room).roomType = RoomType.valueOf(parcel.readString()!!)
        // Also registers the instance under the key from the stream, so later references carrying
        // that key resolve to this same object.
        identityMap.put(id, room)
        return room
      }
    }
  }
}
