/*
 * Supplies HasIdentifierTypeConverter with the read step for the imported home temperature mode
 * type: a stored identifier string goes to that type's getByIdentifier.
 */
package com.selmetix.app.database.converter.optimization

import com.selmetix.app.database.converter.HasIdentifierTypeConverter
import com.selmetix.app.model.optimization.honeywell.IoTHoneywellHomeTempMode

/**
 * Converts [IoTHoneywellHomeTempMode] to [String]
 */
class IoTHoneywellHomeTempModeConverter : HasIdentifierTypeConverter<IoTHoneywellHomeTempMode>() {
    override fun getItemFromString(string: String): IoTHoneywellHomeTempMode {
        return IoTHoneywellHomeTempMode.getByIdentifier(string)
    }
}
