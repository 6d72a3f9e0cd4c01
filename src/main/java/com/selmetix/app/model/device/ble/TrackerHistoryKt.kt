/*
 * Turns lists of TrackerHistory into chart entries and into data points for upload. toChartEntry
 * converts each reading to the chosen measurement scale and drops zero values.
 * toTrackerHistoryServiceDataPoint stamps every reading with the device location, using the cached
 * last known location when there is one and otherwise waiting on the lastLocation Single.
 */
@file:JvmName("TrackerHistoryKt")

package com.selmetix.app.model.device.ble

import android.util.Log
import com.github.mikephil.charting.data.Entry
import com.selmetix.app.application.App
import com.selmetix.app.database.converter.LocalDateTimeConverter
import com.selmetix.app.model.aws_mqtt_models.tracker.TrackerHistoryDataPoint
import com.selmetix.app.screens.tabs.insights.select_chart_mode.MeasurementMode
import com.selmetix.app.utils.Conversion
import io.reactivex.Single
import org.threeten.bp.ZoneOffset

/**
 * x is the reading time in epoch seconds taken as UTC, and y is the converted value.
 */
fun List<TrackerHistory>.toChartEntry(measurementMode: MeasurementMode): List<Entry> {
    return mapNotNull { history ->
        val pmReading: Float? = when (measurementMode) {
            MeasurementMode.WYND_SCORE -> Conversion.pm2_5_to_wynd_score(history.pm25reading).toFloat()
            MeasurementMode.AQI -> Conversion.pm2_5_to_aqi(history.pm25reading).toFloat()
            MeasurementMode.PM25 -> history.pm25reading.toFloat()
            else -> null
        }
        // Unlisted modes give null, and a zero value is dropped too, so the output can be shorter
        // than the input.
        pmReading?.let {
            if (it != 0f) Entry(
                history.timestamp.toEpochSecond(ZoneOffset.UTC).toFloat(),
                it
            ) else null
        }
    }
}

/**
 * maxAmount filters by position in the input, not by output count: with maxAmount 2, if the first
 * entry converts to time 0, at most one point results. All points carry one shared location rather
 * than each reading's own lat and longitude.
 */
fun List<TrackerHistory>.toTrackerHistoryServiceDataPoint(maxAmount: Int): Single<List<TrackerHistoryDataPoint>> {
    val lastKnownLocation = App.context.lastKnownLocation
    val localDateTimeConverter = LocalDateTimeConverter()
    // The return inside let exits the whole function, so the lastLocation path runs only when no
    // cached location exists.
    lastKnownLocation?.let { location ->
        return Single.create {
            it.onSuccess(
                mapIndexedNotNull { index: Int, trackerHistory: TrackerHistory ->
                    val time = localDateTimeConverter.getDBValue(trackerHistory.timestamp)
                    if (time != null && time != 0L && index < maxAmount)
                        TrackerHistoryDataPoint(
                            time.toString(),
                            trackerHistory.pm25reading,
                            location.latitude,
                            location.longitude
                        )
                    else null
                }
            )
        }
    }
    // Unlike the cached branch, here a failed time conversion is logged and its item is skipped.
    return App.context.lastLocation.map { location ->
        return@map mapIndexedNotNull { index: Int, trackerHistory: TrackerHistory ->
            try {
                val time = localDateTimeConverter.getDBValue(trackerHistory.timestamp)
                if (time != null && time != 0L && index < maxAmount)
                    TrackerHistoryDataPoint(
                        time.toString(),
                        trackerHistory.pm25reading,
                        location.latitude,
                        location.longitude
                    )
                else null
            } catch (e: Exception) {
                Log.d("ParseExcepton", e.message ?: "")
                null
            }
        }
    }
}
