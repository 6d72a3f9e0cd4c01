/*
 * Holds one air-quality history record for a halo device and turns such records into chart points.
 * A query response row is mapped into a record, and rows without a numeric timestamp are dropped.
 * A list of records is then mapped to chart entries for one chosen measurement, and any record
 * lacking that measurement is dropped. Records cross parcels through the
 * IOTHaloHistory$$Parcelable wrapper, whose read and write follow these properties field by field.
 */
package com.selmetix.app.model.device.iot.halo

import com.google.gson.annotations.SerializedName
import com.selmetix.app.model.BaseDeviceModel
import com.selmetix.app.model.device.DeviceType
import java.util.UUID
import org.parceler.Parcel
import org.threeten.bp.LocalDateTime
import com.github.mikephil.charting.data.Entry
import com.selmetix.app.application.Preferences
import com.selmetix.app.model.TemperatureUnit
import com.selmetix.app.model.aws_mqtt_models.GetAirQualityHistoryObjectResponse
import com.selmetix.app.screens.tabs.insights.select_chart_mode.MeasurementMode
import com.selmetix.app.utils.Conversion
import com.selmetix.app.utils.extensions.celciusToUnit
import com.selmetix.app.utils.extensions.localDateTimeFromEpochMilli
import kotlin.math.roundToInt
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

/**
 * Every property has a default, so a no-argument constructor exists; the parcel reader relies on
 * it to create an empty instance before setting fields. SerializedName maps the JSON keys eco2,
 * pm2.5 and temp onto co2, pm25 and tempValue.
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

/**
 * Returns null when timestamp is missing or not numeric, so the caller can drop that row. The
 * device address fills both id and deviceId.
 */
fun GetAirQualityHistoryObjectResponse.toIOTHaloHistory(
    deviceAddress: String
): IOTHaloHistory? {
    val timestamp = this.timestamp?.toLongOrNull() ?: return null
    // The epoch milliseconds become a local time using the zone offset in effect now, applied
    // alike to every row.
    return IOTHaloHistory(
        id = deviceAddress,
        timestamp = localDateTimeFromEpochMilli(timestamp, OffsetDateTime.now().offset),
        deviceId = deviceAddress,
        co2 = avg_eco2,
        db = avg_db,
        lux = avg_lux,
        pm1 = avg_pm1,
        pm10 = avg_pm10,
        pm25 = avg_pm25,
        pm4 = avg_pm4,
        rh = avg_rh,
        tempValue = avg_temp,
        score = avg_wynd_score,
        voc = avg_voc
    )
}

fun List<IOTHaloHistory>.toIotHaloChartEntry(measurementMode: MeasurementMode): List<Entry> {
    // Read once per call, so every temperature point in one list uses the same unit.
    val temperatureUnit: TemperatureUnit = Preferences.getTemperatureUnitPreference()
    return mapNotNull { halo ->
        val yValue = when (measurementMode) {
            // A stored score wins; otherwise the score is derived from pm25 rounded to an integer,
            // so 12.5 becomes 13 before conversion.
            MeasurementMode.WYND_SCORE -> halo.score
                ?: (halo.pm25)?.run { Conversion.pm2_5_to_wynd_score(roundToInt()).toFloat() }

            // AQI is never stored, only derived from pm25, so a record without pm25 yields no
            // point.
            MeasurementMode.AQI -> halo.pm25?.run { Conversion.pm2_5_to_aqi(roundToInt()).toFloat() }
            MeasurementMode.PM25 -> halo.pm25
            MeasurementMode.PM1 -> halo.pm1
            MeasurementMode.PM10 -> halo.pm10
            MeasurementMode.PM4 -> halo.pm4
            MeasurementMode.VOCS -> halo.voc
            MeasurementMode.CO2 -> halo.co2
            MeasurementMode.HUMIDITY -> halo.rh
            MeasurementMode.TEMPERATURE -> halo.tempValue?.celciusToUnit(temperatureUnit)
            MeasurementMode.LUX -> halo.lux
        } ?: return@mapNotNull null

        // x is the local timestamp read as if it were UTC, in seconds, so one minute after the
        // epoch gives 60; as a Float, values near 1.7 billion are spaced 128 apart.
        return@mapNotNull Entry(halo.timestamp.toEpochSecond(ZoneOffset.UTC).toFloat(), yValue)
    }
}
