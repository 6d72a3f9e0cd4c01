/*
 * Holds one tracker reading, a PM2.5 value with optional coordinates, and turns it into a
 * TrackerHistory for a given device.
 */
package com.selmetix.app.model.aws_mqtt_models.tracker

import com.selmetix.app.model.device.ble.TrackerHistory
import com.selmetix.app.utils.extensions.localDateTimeFromEpochMilli
import org.threeten.bp.OffsetDateTime

data class TrackerHistoryDataPoint(
    val timestamp:  String,
    val pm25: Int,
    val lat: Double? = null,
    val long: Double? = null
) {
    fun toTrackerHistory(deviceId: String): TrackerHistory? {
        // Gives null unless the timestamp is a whole number of epoch milliseconds, so "12345"
        // parses but "12:00" does not; it converts with the system offset now, not the offset at
        // the reading's time.
        return timestamp.toLongOrNull()?.let {
                TrackerHistory(deviceId, timestamp = localDateTimeFromEpochMilli(it, OffsetDateTime.now().offset),
                pm25reading = pm25,
                lat = lat,
                longitude = long
            )
        }
    }
}
