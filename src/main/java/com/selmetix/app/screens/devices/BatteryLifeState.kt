/*
 * Maps a battery reading and charging flag to a display state, each with an optional drawable.
 */
package com.selmetix.app.screens.devices

import androidx.annotation.DrawableRes
import com.selmetix.app.R

enum class BatteryLifeState(@DrawableRes val drawableRes: Int? = null) {
    CHARGING(R.drawable.ic_power),
    LEVEL_NOT_SET,
    BATTERY_LEVEL(R.drawable.ic_power_not_charging);

    companion object {
        /**
         * Charging wins over the level; above 100 counts as not set, so (150, false) gives
         * LEVEL_NOT_SET.
         */
        fun getCorrectBatteryLifeState(batteryLevel: Int, isCharging: Boolean) =
            if (isCharging) CHARGING
            else if (batteryLevel > 100) LEVEL_NOT_SET
            else BATTERY_LEVEL
    }
}
