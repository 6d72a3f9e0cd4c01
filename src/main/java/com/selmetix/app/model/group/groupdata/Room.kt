/*
 * Holds one room's record, with its ids, a name, a RoomType and an OptimizationType. Defaults are
 * fresh random UUIDs, the current time, OTHER and UNKNOWN, and Parceler serializes it as a bean.
 */
package com.selmetix.app.model.group.groupdata

import com.selmetix.app.model.BaseModel
import com.selmetix.app.model.optimization.OptimizationType
import java.util.UUID
import org.parceler.Parcel
import org.threeten.bp.LocalDateTime

@Parcel(Parcel.Serialization.BEAN)
data class Room(
  override var id: String = UUID.randomUUID().toString(),
  override var recordChangeTimestamp: LocalDateTime = LocalDateTime.now(),
  var locationId: String = UUID.randomUUID().toString(),
  var roomName: String = "",
  var roomType: RoomType = RoomType.OTHER,
  var optimizationType: OptimizationType = OptimizationType.UNKNOWN
) : BaseModel
