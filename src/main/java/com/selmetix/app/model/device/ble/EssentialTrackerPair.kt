/*
 * Pairs an essential id with a tracker id; all four fields have defaults, ids being random UUIDs
 * and the timestamp now, which gives the no-argument constructor that the parcel reader calls.
 */
package com.selmetix.app.model.device.ble

import com.selmetix.app.model.BaseModel
import org.parceler.Parcel
import org.threeten.bp.LocalDateTime
import java.util.UUID

@Parcel(Parcel.Serialization.BEAN)
data class EssentialTrackerPair(override var id: String = UUID.randomUUID().toString(),
                                override var recordChangeTimestamp: LocalDateTime = LocalDateTime.now(),
                                var essentialId: String = UUID.randomUUID().toString(),
                                var trackerId: String = UUID.randomUUID().toString()) : BaseModel
