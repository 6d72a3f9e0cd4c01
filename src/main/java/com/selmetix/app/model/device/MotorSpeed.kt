/*
 * Buckets purifier motor speeds from 0 to 101 into three inclusive ranges with uppercased
 * localized titles. It also maps the three fan-speed purifier modes to a range or a representative
 * speed, and any other mode yields null.
 */
package com.selmetix.app.model.device

import androidx.annotation.StringRes
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.model.device.iot.purifier.HomePurifierMode

enum class MotorSpeed(val range: IntRange, @StringRes val stringTitle: Int) {
    LOW(IntRange(0, 34), R.string.purification_seekbar_low),
    MEDIUM(IntRange(34, 69), R.string.purification_seekbar_medium),
    HIGH(IntRange(69, 101), R.string.purification_seekbar_high);

    val title: String
        get() = App.context.getString(stringTitle).uppercase()

    val correctSpeed: Int
        get() = range.last - 1

    companion object {

        fun getCorrectMotorSpeedText(motorSpeed: Float? = null): MotorSpeed {
            // Ranges are inclusive and share their ends, so the first match wins: 34.9 truncates
            // to 34 and gives LOW, and 69 gives MEDIUM. Null, or an out-of-range value such as
            // 150, gives LOW.
            return MotorSpeed.values().find {
                it.range.contains(motorSpeed?.toInt() ?: 0)
            } ?: MotorSpeed.LOW
        }

        fun getCorrectMotorSpeedRangeFor(maxPurifierMode: HomePurifierMode): IntRange? {
            return when (maxPurifierMode) {
                HomePurifierMode.LOW_FAN_SPEED -> LOW.range
                HomePurifierMode.MED_FAN_SPEED -> MEDIUM.range
                HomePurifierMode.HIGH_FAN_SPEED -> HIGH.range
                else -> null
            }
        }

        fun getCorrectMotorSpeedFor(maxPurifierMode: HomePurifierMode): Int? {
            return when (maxPurifierMode) {
                HomePurifierMode.LOW_FAN_SPEED -> LOW.correctSpeed
                HomePurifierMode.MED_FAN_SPEED -> MEDIUM.correctSpeed
                HomePurifierMode.HIGH_FAN_SPEED -> HIGH.correctSpeed
                else -> null
            }
        }
    }
}
