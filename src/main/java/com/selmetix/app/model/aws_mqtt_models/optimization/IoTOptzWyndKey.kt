/*
 * Optimization setting keys, each tied to a wire identifier, with a lookup that yields null when
 * no key matches.
 */
package com.selmetix.app.model.aws_mqtt_models.optimization

import com.selmetix.app.model.HasIdentifier

enum class IoTOptzWyndKey(override val identifier: String) : HasIdentifier {
    LIGHT_MODE("lightMode"),
    FAN_MODE("fanMode"),
    AUTO_MODE_MAX_FAN_SPEED("autoMaxFanSpeed");

    companion object {
        /**
         * The comparison is exact and case-sensitive, unlike IoTDeviceSettingType, so "FanMode"
         * yields null.
         */
        fun getByIdentifier(identifier: String?): IoTOptzWyndKey? = values().firstOrNull { it.identifier == identifier }
    }
}
