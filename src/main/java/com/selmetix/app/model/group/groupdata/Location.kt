/*
 * Location record linked to a group through groupId; id and groupId default to fresh random UUIDs
 * and the timestamp to now, while name and type start null.
 */
package com.selmetix.app.model.group.groupdata

import com.selmetix.app.model.BaseModel

import java.util.UUID

import org.parceler.Parcel
import org.threeten.bp.LocalDateTime

@Parcel(Parcel.Serialization.BEAN)
data class Location(override var id: String = UUID.randomUUID().toString(),
                    override var recordChangeTimestamp: LocalDateTime = LocalDateTime.now(),
                    var groupId: String = UUID.randomUUID().toString(),
                    var locationName: String? = null,
                    var locationType: LocationType? = null): BaseModel
