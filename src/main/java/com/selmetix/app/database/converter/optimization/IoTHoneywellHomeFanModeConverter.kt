/*
 * Supplies HasIdentifierTypeConverter with the read step for the imported home fan mode type: a
 * stored identifier string goes to that type's getByIdentifier.
 */
package com.selmetix.app.database.converter.optimization

import com.selmetix.app.database.converter.HasIdentifierTypeConverter
import com.selmetix.app.model.optimization.honeywell.IoTHoneywellHomeFanMode

/**
 * Converts [IoTHoneywellHomeFanMode] to [String]
 */
class IoTHoneywellHomeFanModeConverter: HasIdentifierTypeConverter<IoTHoneywellHomeFanMode>() {
    override fun getItemFromString(string: String): IoTHoneywellHomeFanMode {
        return IoTHoneywellHomeFanMode.getByIdentifier(string)
    }
}
