package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.AirQuality
import com.selmetix.app.utils.Conversion
import com.selmetix.app.utils.TextUtils
import kotlin.math.roundToInt

/**
 * The three scales air quality is shown in. qualityValues ties each AirQuality band to a bound on
 * the scale: for AQI and PM2.5 the upper bound of the band (higher is worse), for the Wynd score
 * the lower bound (higher is better).
 */
enum class AirQualityType(val min: Int, val max: Int, val qualityValues: List<Pair<AirQuality, Double>>) {
    WYND_SCORE(
        0, 100, listOf(
            Pair(AirQuality.GOOD, 90.0),
            Pair(AirQuality.FAIR, 80.0),
            Pair(AirQuality.MODERATE, 70.0),
            Pair(AirQuality.UNHEALTHY, 60.0),
            Pair(AirQuality.VERY_UNHEALTHY, 50.0),
            Pair(AirQuality.HAZARDOUS, 0.0)
        )
    ),
    AQI(
        0, 500, listOf(
            Pair(AirQuality.GOOD, 50.0),
            Pair(AirQuality.FAIR, 100.0),
            Pair(AirQuality.MODERATE, 150.0),
            Pair(AirQuality.UNHEALTHY, 200.0),
            Pair(AirQuality.VERY_UNHEALTHY, 300.0),
            Pair(AirQuality.HAZARDOUS, 500.0)
        )
    ),
    PM25(
        0, 500, listOf(
            Pair(AirQuality.GOOD, 12.0),
            Pair(AirQuality.FAIR, 35.4),
            Pair(AirQuality.MODERATE, 55.4),
            Pair(AirQuality.UNHEALTHY, 150.4),
            Pair(AirQuality.VERY_UNHEALTHY, 250.4),
            Pair(AirQuality.HAZARDOUS, 500.0)
        )
    );

    /**
     * Rates a PM2.5 reading on this scale: it is converted to an AQI or a Wynd score first.
     */
    fun getCorrectQuality(pm25: Number): AirQuality = when (this) {
        WYND_SCORE -> getQualityFromWyndScore(Conversion.pm2_5_to_wynd_score(pm25.toFloat().roundToInt()))
        AQI -> getCorrectQualityWithAlreadyAdjustedScore(Conversion.pm2_5_to_aqi(pm25.toFloat().roundToInt()))
        PM25 -> getCorrectQualityWithAlreadyAdjustedScore(pm25)
    }

    /**
     * Rates a value already on this scale (an AQI, a PM2.5 value or a Wynd score).
     */
    fun getCorrectQualityWithAlreadyAdjustedScore(value: Number): AirQuality {
        if (this == WYND_SCORE) {
            return getQualityFromWyndScore(value)
        }
        val v = value.toDouble()
        return qualityValues.sortedWith(AirQualityTypeAdjustedScoreComparator())
            .firstOrNull { v <= it.second }?.first ?: AirQuality.HAZARDOUS
    }

    /**
     * Rates a Wynd score: the best band whose lower bound the score reaches.
     */
    fun getQualityFromWyndScore(score: Number): AirQuality {
        val v = score.toDouble()
        return WYND_SCORE.qualityValues.sortedWith(AirQualityTypeAdjustedScoreComparator()).reversed()
            .firstOrNull { v >= it.second }?.first ?: AirQuality.HAZARDOUS
    }

    /**
     * The text shown for a PM2.5 reading on this scale.
     */
    fun getDisplayNumber(pm25: Number): String = when (this) {
        WYND_SCORE -> TextUtils.getWyndScoreFromPM(pm25.toFloat().roundToInt())
        AQI -> TextUtils.getAQIbyPM25SensorReading(pm25.toFloat())
        PM25 -> pm25.toFloat().roundToInt().toString()
    }
}
