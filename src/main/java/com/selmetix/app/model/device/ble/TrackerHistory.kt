/*
 * Data class for one tracker reading, holding a PM2.5 value, its time and an optional latitude and
 * longitude. id defaults to a random UUID and both timestamps default to now. Gson maps longitude
 * to the key "long", and Parceler serializes it as a bean.
 */
package com.selmetix.app.model.device.ble

import com.google.gson.annotations.SerializedName
import com.selmetix.app.model.BaseDeviceModel
import com.selmetix.app.model.device.DeviceType
import java.util.UUID
import org.parceler.Parcel
import org.threeten.bp.LocalDateTime

@Parcel(Parcel.Serialization.BEAN)
data class TrackerHistory(
    override var id: String = UUID.randomUUID().toString(),

    override var recordChangeTimestamp: LocalDateTime = LocalDateTime.now(),

    override var deviceType: DeviceType = DeviceType.WyndTracker,

    var timestamp: LocalDateTime = LocalDateTime.now(),

    var pm25reading: Int = 0,

    var lat: Double? = null,

    @SerializedName("long")
    var longitude: Double? = null
) : BaseDeviceModel
