/*
 * Gives each Honeywell Home optimization setting its camelCase string key.
 */
package com.selmetix.app.model.optimization.honeywell

enum class IoTOptzHoneywellHomeKey(val identifier: String) {
    TEMP_MODE("tempMode"), AUTO_LOW_TEMP("autoLowTemp"), AUTO_HIGH_TEMP("autoHighTemp"),
    HEAT_TEMP("heatTemp"), COOL_TEMP("coolTemp"), FAN_MODE("fanMode")
}
