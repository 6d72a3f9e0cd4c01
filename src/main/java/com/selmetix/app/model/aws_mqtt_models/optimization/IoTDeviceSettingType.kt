/*
 * Maps setting-type identifier strings to enum constants and falls back to UNKNOWN when nothing
 * matches, so lookups never return null.
 */
package com.selmetix.app.model.aws_mqtt_models.optimization

import com.selmetix.app.model.HasIdentifier
import com.selmetix.app.utils.extensions.equalsIgnoreCase

enum class IoTDeviceSettingType constructor(override val identifier: String):
    HasIdentifier {
    HALO_SETTINGS("haloSettings"),
    HOME_PURIFIER_SETTINGS("homePurifierSettings"),
    HONEYWELL_HOME_SETTINGS("thermostatSettings"),
    DEFAULT("default"),
    UNKNOWN("unknown");

    companion object {
        /**
         * The first constant whose identifier matches through equalsIgnoreCase wins, and UNKNOWN
         * is returned instead of null when none does.
         */
        fun getByIdentifier(identifier: String?): IoTDeviceSettingType = values().firstOrNull { it.identifier equalsIgnoreCase identifier } ?: UNKNOWN
    }
}
