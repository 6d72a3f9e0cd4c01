/*
 * Plugs IoTHomePurFanModeType.getByIdentifier into HasIdentifierTypeConverter as the step that
 * turns a stored string back into the fan mode type.
 */
package com.selmetix.app.database.converter.optimization

import com.selmetix.app.database.converter.HasIdentifierTypeConverter
import com.selmetix.app.model.optimization.IoTHomePurFanModeType

class IoTHomePurFanModeTypeConverter: HasIdentifierTypeConverter<IoTHomePurFanModeType>()  {
    override fun getItemFromString(string: String): IoTHomePurFanModeType {
        return IoTHomePurFanModeType.getByIdentifier(string)
    }
}
