/*
 * Stores IoTAccessAirIDType as its integer identifier and maps it back with getAirIdTypeById, with
 * CLEAN_AIR as the default.
 */
package com.selmetix.app.database.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.selmetix.app.application.App
import com.selmetix.app.model.device.iot.halo.IoTAccessAirIDType
import java.lang.reflect.Type

class IoTAccessAirIDTypeConverter :
    JsonSerializer<IoTAccessAirIDType>,
    JsonDeserializer<IoTAccessAirIDType> {
    override fun serialize(
        src: IoTAccessAirIDType?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = App.context.gson.toJsonTree(src?.identifier)

    /**
     * When the element is missing, or the lookup yields null, the elvis returns CLEAN_AIR.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IoTAccessAirIDType = json?.let {
        // For example, JSON 2 parses to Int 2 and becomes getAirIdTypeById(2). A non-numeric
        // string makes Gson throw JsonSyntaxException instead.
        val value = App.context.gson.fromJson(json, Int::class.java)
        IoTAccessAirIDType.getAirIdTypeById(value)
    } ?: IoTAccessAirIDType.CLEAN_AIR
}
