/*
 * Names the temperature modes of a Honeywell Home device; getByIdentifier ignores case, so "cool"
 * gives COOL, and returns OFF, not UNKNOWN, when nothing matches.
 */
package com.selmetix.app.model.optimization.honeywell

import com.selmetix.app.model.HasIdentifier
import com.selmetix.app.utils.extensions.equalsIgnoreCase

enum class IoTHoneywellHomeTempMode(override val identifier: String) : HasIdentifier {
    HEAT("HEAT"), COOL("COOL"), AUTO("AUTO"), OFF("OFF"), UNKNOWN("__UNKNOWN");

    companion object {
        fun getByIdentifier(name: String?): IoTHoneywellHomeTempMode {
            return values().find { it.identifier.equalsIgnoreCase(name) } ?: OFF
        }
    }
}
