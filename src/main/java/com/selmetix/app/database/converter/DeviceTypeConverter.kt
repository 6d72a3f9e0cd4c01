/*
 * Maps DeviceType to its identifier in JSON and back, and accepts either an identifier or another
 * string form on the way in.
 */
package com.selmetix.app.database.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.selmetix.app.application.App
import com.selmetix.app.model.device.DeviceType
import java.lang.reflect.Type

class DeviceTypeConverter : JsonSerializer<DeviceType>,
    JsonDeserializer<DeviceType> {
    override fun serialize(
        src: DeviceType?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = App.context.gson.toJsonTree(src?.identifier)

    /**
     * The identifier lookup runs first, and getdeviceTypeFromString runs only when it returns
     * null. If both return null the result is null, which the nullable return type allows.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): DeviceType? =
        DeviceType.getDeviceTypeFromId(json?.asString)
            ?: DeviceType.getdeviceTypeFromString(json?.asString)
}
