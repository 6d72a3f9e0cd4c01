/*
 * Lists the fan modes a Honeywell Home setting can take, pairing each wire identifier with a
 * display string resource.
 */
package com.selmetix.app.model.optimization.honeywell

import com.selmetix.app.R
import com.selmetix.app.model.HasIdentifier
import com.selmetix.app.utils.extensions.equalsIgnoreCase

enum class IoTHoneywellHomeFanMode(override val identifier: String,
                                   val displayStringRes: Int
) : HasIdentifier {
    OFF(
        identifier = "OFF",
        displayStringRes = R.string.v2_shared_button_off
    ), AUTO(
        identifier = "AUTO",
        displayStringRes = R.string.v2_shared_button_auto
    ), UNKNOWN(
        identifier = "__UNKNOWN",
        displayStringRes = R.string.v2_shared_button_unknown
    );

    companion object {
        fun getByIdentifier(name: String?): IoTHoneywellHomeFanMode {
            // Matching ignores case, so "auto" gives AUTO, while any text matching no identifier
            // yields OFF rather than UNKNOWN.
            return values().find { it.identifier.equalsIgnoreCase(name) } ?: OFF
        }
    }
}
