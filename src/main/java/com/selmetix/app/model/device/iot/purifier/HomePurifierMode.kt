/*
 * Names each purifier mode by its integer code and converts raw codes back into modes.
 */
package com.selmetix.app.model.device.iot.purifier

enum class HomePurifierMode(val mode: Int) {
    POWERED_OFF(0),
    MODE_ONE(1),
    AUTO_MODE(2),
    LOW_FAN_SPEED(3),
    MED_FAN_SPEED(4),
    HIGH_FAN_SPEED(5);

    companion object {
        fun getHomePurifierMode(purifierMode: Int): HomePurifierMode {
            // A code with no match, such as 7, returns POWERED_OFF.
            return values().firstOrNull { it.mode == purifierMode } ?: POWERED_OFF
        }

        const val COMING_OUT_FROM_AUTOMODE_SPEED = 10
    }

}
