package com.selmetix.app.model.device.iot.halo

import com.google.gson.annotations.SerializedName
import com.selmetix.app.model.BaseDeviceModel
import com.selmetix.app.model.device.DeviceType
import java.util.UUID
import org.parceler.Parcel
import org.threeten.bp.LocalDateTime

/**
 * Every parameter has a default, which gives the no-argument constructor that the parcel reader
 * calls. SerializedName maps the JSON keys "eco2", "pm2.5" and "temp" onto these properties.
 */
@Parcel(Parcel.Serialization.BEAN)
data class IOTHaloHistory(
    override var id: String = UUID.randomUUID().toString(),

    override var recordChangeTimestamp: LocalDateTime = LocalDateTime.now(),

    override var deviceType: DeviceType = DeviceType.WyndHalo,

    var timestamp: LocalDateTime = LocalDateTime.now(),

    var deviceId: String? = null,

    @SerializedName("eco2")
    var co2: Float? = null,

    var db: Float? = null,

    var lux: Float? = null,

    var pm1: Float? = null,

    var pm10: Float? = null,

    @SerializedName("pm2.5")
    var pm25: Float? = null,

    var pm4: Float? = null,

    var rh: Float? = null,

    @SerializedName("temp")
    var tempValue: Float? = null,

    var score: Float? = null,

    var groupId: String? = null,

    var voc: Float? = null

) : BaseDeviceModel
