/*
 * Maps a stored identifier string to an IoTLightModeType via getByIdentifier, the step this
 * HasIdentifierTypeConverter subclass overrides.
 */
package com.selmetix.app.database.converter.optimization

import com.selmetix.app.database.converter.HasIdentifierTypeConverter
import com.selmetix.app.model.optimization.IoTLightModeType

class IoTLightModeTypeConverter : HasIdentifierTypeConverter<IoTLightModeType>() {
    override fun getItemFromString(string: String): IoTLightModeType {
        return IoTLightModeType.getByIdentifier(string)
    }
}
