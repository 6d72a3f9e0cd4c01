/*
 * Light modes, each with a server identifier, a label resource and an optional description
 * resource, plus case-insensitive lookups by identifier or label that fall back to OFF. The
 * description text can depend on the device type.
 */
package com.selmetix.app.model.optimization

import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.model.HasIdentifier
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.utils.extensions.equalsIgnoreCase

enum class IoTLightModeType(override val identifier: String, val displayName: Int, val description: Int? = null): HasIdentifier {

    ON("ON", R.string.v2_shared_button_on, R.string.v2_devices_detail_night_desc_disabled),
    OFF("OFF", R.string.v2_shared_button_off, R.string.v2_devices_detail_night_mode_desc_enabled),
    AUTO("AUTO", R.string.v2_shared_button_auto, R.string.v2_pur_detail_night_mode_desc_auto),
    UNKNOWN("__UNKNOWN", R.string.v2_shared_button_unknown);

    val displayNameString: String
        get() {
            return App.context.getString(displayName)
        }

    /**
     * Returns an empty string when the mode has no description, which among these entries is only
     * UNKNOWN. ON and OFF always resolve their own description. AUTO depends on the device:
     * WyndHalo gets a fixed auto text, WyndHomePurifier formats AUTO's description with WyndHalo's
     * friendlyName, and any other device type gets an empty string.
     */
    fun getDeviceDescription(deviceType: DeviceType): String {
        return description?.let { description ->
            when (this) {
                AUTO -> when (deviceType) {
                    DeviceType.WyndHalo -> App.context.getString(R.string.v2_devices_detail_night_mode_desc_auto)
                    DeviceType.WyndHomePurifier -> App.context.getString(description, DeviceType.WyndHalo.friendlyName)
                    else -> ""
                }
                else -> App.context.getString(description)
            }
        } ?: ""
    }

    companion object {
        fun getByIdentifier(id: String?): IoTLightModeType {
            return IoTLightModeType.values().find { it.identifier.equalsIgnoreCase(id) } ?: OFF
        }

        fun getByDisplayName(displayName: String?): IoTLightModeType {
            return IoTLightModeType.values().find { it.displayNameString.equalsIgnoreCase(displayName) } ?: OFF
        }

        /**
         * Drops UNKNOWN, leaving ON, OFF and AUTO in declaration order.
         */
        fun validValues(): List<IoTLightModeType> {
            return IoTLightModeType.values().filter { it != UNKNOWN }
        }
    }
}
