/*
 * Fan modes, each pairing a server identifier with a label resource, plus lookups from an
 * identifier or a localized label back to a mode. Both lookups compare ignoring case and fall back
 * to OFF, so UNKNOWN comes back only when its own identifier or label matches.
 */
package com.selmetix.app.model.optimization

import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.model.HasIdentifier
import com.selmetix.app.utils.extensions.equalsIgnoreCase

enum class IoTHomePurFanModeType(override val identifier: String, val displayStringRes: Int): HasIdentifier {
    OFF("OFF", R.string.v2_shared_button_off),
    AUTO("AUTO", R.string.v2_shared_button_auto),
    UNKNOWN("__UNKNOWN", R.string.v2_shared_button_unknown);

    /**
     * Resolved through App.context on every read rather than stored.
     */
    val displayNameString: String
        get() {
            return App.context.getString(displayStringRes)
        }

    companion object {
        /**
         * For example "auto" yields AUTO, while an unmatched id such as "fan" yields OFF.
         */
        fun getByIdentifier(id: String?): IoTHomePurFanModeType {
            return IoTHomePurFanModeType.values().find { it.identifier.equalsIgnoreCase(id) } ?: OFF
        }

        /**
         * Matches the localized display name ignoring case, with OFF as fallback.
         */
        fun getByDisplayName(displayName: String?): IoTHomePurFanModeType {
            return IoTHomePurFanModeType.values().find { it.displayNameString.equalsIgnoreCase(displayName) } ?: OFF
        }

        /**
         * Drops UNKNOWN, leaving OFF then AUTO in declaration order.
         */
        fun validValues(): List<IoTHomePurFanModeType> {
            return IoTHomePurFanModeType.values().filter { it != UNKNOWN }
        }
    }
}
