/*
 * Defines the selectable measurements for insights charts. Each one has a label, a description, an
 * axis range and an optional device restriction. A null deviceType makes a mode available for
 * every device, while a set one limits it to that device. The string getters resolve resources
 * through the application context on each read. The companion object filters the modes per device.
 */
package com.selmetix.app.screens.tabs.insights.select_chart_mode

import androidx.annotation.StringRes
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType
import com.selmetix.app.utils.extensions.celciusToUserUnit

/**
 * min and max give the chart range in the sensor's base unit. For TEMPERATURE that unit is
 * Celsius, converted only through the userPreference getters.
 */
enum class MeasurementMode(
    @StringRes val nameRes: Int,
    val min: Float,
    val max: Float,
    @StringRes val descriptionTextRes: Int,
    val deviceType: DeviceType? = null
) {
    WYND_SCORE(
        R.string.measurement_mode_wynd_score,
        AirQualityType.WYND_SCORE.min.toFloat(),
        AirQualityType.WYND_SCORE.max.toFloat(),
        R.string.v2_sensor_description_wyndScore
    ),
    AQI(
        R.string.measurement_mode_aqi,
        AirQualityType.AQI.min.toFloat(),
        AirQualityType.AQI.max.toFloat(),
        R.string.v2_sensor_description_aqi
    ),
    /**
     * PM1, PM10 and PM4 reuse the PM25 range from AirQualityType rather than having their own.
     */
    PM1(
        R.string.measurement_mode_pm1,
        AirQualityType.PM25.min.toFloat(),
        AirQualityType.PM25.max.toFloat(),
        R.string.v2_sensor_description_pm1,
        DeviceType.WyndHalo
    ),
    PM25(
        R.string.measurement_mode_pm25,
        AirQualityType.PM25.min.toFloat(),
        AirQualityType.PM25.max.toFloat(),
        R.string.v2_sensor_description_pm25
    ),
    PM10(
        R.string.measurement_mode_pm10,
        AirQualityType.PM25.min.toFloat(),
        AirQualityType.PM25.max.toFloat(),
        R.string.v2_sensor_description_pm10,
        DeviceType.WyndHalo
    ),
    PM4(
        R.string.measurement_mode_pm4,
        AirQualityType.PM25.min.toFloat(),
        AirQualityType.PM25.max.toFloat(),
        R.string.v2_sensor_description_pm4,
        DeviceType.WyndHalo
    ),
    VOCS(
        R.string.measurement_mode_vocs,
        0f,
        60f,
        R.string.v2_sensor_description_voc,
        DeviceType.WyndHalo
    ),
    CO2(
        R.string.measurement_mode_co2,
        400f,
        10000f,
        R.string.v2_sensor_description_co2,
        DeviceType.WyndHalo
    ),
    HUMIDITY(
        R.string.measurement_mode_humidity,
        0f,
        100f,
        R.string.v2_sensor_description_humidity,
        DeviceType.WyndHalo
    ),
    TEMPERATURE(
        R.string.measurement_mode_temperature,
        -10f,
        50f,
        R.string.v2_sensor_description_temp,
        DeviceType.WyndHalo
    ),
    /**
     * Has a zero-width range and is excluded by getValuesFor, so it never appears in those lists.
     */
    LUX(
        R.string.measurement_mode_lux,
        0f,
        0f,
        R.string.v2_sensor_description_lux,
        DeviceType.WyndHalo
    );

    /**
     * Resolved on each access, so the text follows the current app locale.
     */
    val friendlyName get() = App.context.getString(nameRes)

    val descriptionValuesText get() = App.context.getString(descriptionTextRes)

    /**
     * Only TEMPERATURE goes through celciusToUserUnit. Every other mode returns its stored bound
     * unchanged.
     */
    val userPreferenceMax: Float
        get() {
            return when (this) {
                TEMPERATURE -> celciusToUserUnit(max)
                else -> max
            }
        }

    val userPreferenceMin: Float
        get() {
            return when (this) {
                TEMPERATURE -> celciusToUserUnit(min)
                else -> min
            }
        }

    companion object {
        /**
         * Keeps declaration order. WyndHalo gets 10 modes: the three unrestricted ones plus its
         * seven, without LUX. Any other type gets only WYND_SCORE, AQI and PM25.
         */
        fun getValuesFor(deviceType: DeviceType): List<MeasurementMode> =
            values().filter { (it.deviceType == deviceType || it.deviceType == null) && it != LUX }

        /**
         * Array form of the same filtered list, for callers that need an array.
         */
        fun getArrayValuesFor(deviceType: DeviceType) = getValuesFor(deviceType).toTypedArray()
    }
}
