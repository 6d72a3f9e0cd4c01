/*
 * Links a userId to a groupId under its own id and change timestamp. Defaults are random UUIDs and
 * the current time, and Parceler serializes it as a bean.
 */
package com.selmetix.app.model.group.groupdata

import com.selmetix.app.model.BaseModel
import java.util.UUID
import org.parceler.Parcel
import org.threeten.bp.LocalDateTime

@Parcel(Parcel.Serialization.BEAN)
data class UserGroup(
  override var id: String = UUID.randomUUID().toString(),
  override var recordChangeTimestamp: LocalDateTime = LocalDateTime.now(),
  var groupId: String = UUID.randomUUID().toString(),
  var userId: String = UUID.randomUUID().toString()
) : BaseModel
