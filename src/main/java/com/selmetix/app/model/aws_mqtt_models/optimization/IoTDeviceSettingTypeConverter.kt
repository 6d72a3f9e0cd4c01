/*
 * Type converter that turns stored identifier strings back into IoTDeviceSettingType by delegating
 * to the enum's own lookup.
 */
package com.selmetix.app.model.aws_mqtt_models.optimization

import com.selmetix.app.database.converter.HasIdentifierTypeConverter

class IoTDeviceSettingTypeConverter: HasIdentifierTypeConverter<IoTDeviceSettingType>() {
    /**
     * Unrecognised strings come back as UNKNOWN rather than failing.
     */
    override fun getItemFromString(identifier: String): IoTDeviceSettingType {
        return IoTDeviceSettingType.getByIdentifier(identifier)
    }
}
