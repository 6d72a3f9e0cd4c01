/*
 * Mutable group record whose defaults give each new instance a random UUID id, the current time
 * and no owner.
 */
package com.selmetix.app.model.group.groupdata

import com.selmetix.app.model.BaseModel

import java.util.UUID

import org.parceler.Parcel
import org.threeten.bp.LocalDateTime

@Parcel(Parcel.Serialization.BEAN)
data class Group(override var id: String = UUID.randomUUID().toString(),
                 override var recordChangeTimestamp: LocalDateTime = LocalDateTime.now(),
                 var owner: String? = null): BaseModel
