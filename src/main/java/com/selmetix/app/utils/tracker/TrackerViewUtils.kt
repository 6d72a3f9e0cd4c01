/*
 * Turns a tracker's energy-saver setting and battery telemetry into UI state. A raw setting is
 * bucketed into a SenseInterval, which then selects a battery-life string. setupBatteryView shows
 * or hides the battery icon and percentage text from the tracker's charging flag and level. A
 * SenseInterval's ordinal can also be turned back into an entry, and out-of-range ordinals fall
 * back to the shortest interval.
 */
package com.selmetix.app.utils.tracker

import android.content.Context
import android.widget.TextView
import com.selmetix.app.R
import com.selmetix.app.model.device.ble.Tracker
import com.selmetix.app.screens.devices.BatteryLifeState
import com.selmetix.app.screens.view.BatteryPercentageView
import com.selmetix.app.utils.Conversion
import com.selmetix.app.utils.TextUtils
import com.selmetix.app.utils.view_utils.gone
import com.selmetix.app.utils.view_utils.visible

object TrackerViewUtils {
    enum class SenseInterval {
        VAL_SEC,
        VAL_5_MIN,
        VAL_10_MIN,
        VAL_15_MIN,
        VAL_30_MIN;

        companion object {
            /**
             * The upper bounds are checked in order, so 300 passes the first test and lands in
             * VAL_5_MIN, negative values give VAL_SEC, and 1350 or more gives VAL_30_MIN.
             */
            fun getSliderValue(energySaverValue: Int): SenseInterval {
                return when {
                    energySaverValue < 150 -> VAL_SEC
                    energySaverValue < 450 -> VAL_5_MIN
                    energySaverValue < 750 -> VAL_10_MIN
                    energySaverValue < 1350 -> VAL_15_MIN
                    else -> VAL_30_MIN
                }
            }

            /**
             * An ordinal at or past the number of entries falls back to VAL_SEC, so 7 gives
             * VAL_SEC while 2 gives VAL_10_MIN.
             */
            fun getSenseIntervalFromOrdinal(ordinal: Int): SenseInterval {
                val senseIntervalArray = values()
                return if (ordinal >= senseIntervalArray.size) {
                    VAL_SEC
                } else {
                    senseIntervalArray[ordinal]
                }
            }
        }
    }

    /**
     * The when covers every entry with no else branch, so a new SenseInterval will not compile
     * until it gets a string here.
     */
    fun getBatteryLifeEstimation(context: Context, interval: SenseInterval): String {
        return when (interval) {
            SenseInterval.VAL_SEC -> context.getString(R.string.tracker_battery_4hours)
            SenseInterval.VAL_5_MIN -> context.getString(R.string.tracker_battery_6hours)
            SenseInterval.VAL_10_MIN -> context.getString(R.string.tracker_battery_8hours)
            SenseInterval.VAL_15_MIN -> context.getString(R.string.tracker_battery_12hours)
            SenseInterval.VAL_30_MIN -> context.getString(R.string.tracker_battery_1day)
        }
    }

    fun setupBatteryView(
        context: Context?,
        trackerTelemetry: Tracker,
        batteryPercentageView: BatteryPercentageView,
        batteryLevelTv: TextView
    ) {
        // Charging takes precedence, so the level text is shown without the over-100 check applied
        // below.
        if (trackerTelemetry.isCharging()) {
            batteryPercentageView.updatePercentage(BatteryLifeState.CHARGING)
            batteryLevelTv.text =
                TextUtils.getPurifierBatteryPercent(context, trackerTelemetry.sensorBatteryLevel)
            batteryPercentageView.visible()
            batteryLevelTv.visible()
        } else {
            // Any level above 100, including 0xFF, hides both views and resets the view to
            // LEVEL_NOT_SET.
            if (trackerTelemetry.sensorBatteryLevel == 0xFF || trackerTelemetry.sensorBatteryLevel > 100) {
                batteryPercentageView.gone()
                batteryLevelTv.gone()
                batteryPercentageView.updatePercentage(BatteryLifeState.LEVEL_NOT_SET)
            } else if (trackerTelemetry.sensorBatteryLevel != 0) {
                batteryPercentageView.visible()
                batteryLevelTv.text =
                    TextUtils.getPurifierBatteryPercent(context, trackerTelemetry.sensorBatteryLevel)
                // The converted value is clamped so the view never receives more than 100,
                // whatever the conversion returns.
                var progress = Conversion.convertBatteryPercentage(trackerTelemetry.sensorBatteryLevel)
                progress = if (progress > 100) {
                    100
                } else {
                    progress
                }
                batteryPercentageView.updatePercentage(BatteryLifeState.BATTERY_LEVEL, progress)
                batteryLevelTv.visible()
            }
        }
    }
}
