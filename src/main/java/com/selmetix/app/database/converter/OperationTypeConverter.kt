/*
 * Writes OperationType as its operationString and reads it back with OperationType.getOperation,
 * with UNKNOWN as the default.
 */
package com.selmetix.app.database.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.selmetix.app.application.App
import com.selmetix.app.model.aws_mqtt_models.OperationType
import java.lang.reflect.Type

class OperationTypeConverter : JsonSerializer<OperationType>,
    JsonDeserializer<OperationType> {
    override fun serialize(
        src: OperationType?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = App.context.gson.toJsonTree(src?.operationString)

    /**
     * The elvis covers the whole let block, so both a missing element and a null lookup result
     * give UNKNOWN.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OperationType = json?.let {
        // asString needs a primitive element; a JSON object here throws
        // UnsupportedOperationException.
        OperationType.getOperation(json.asString) }
        ?: OperationType.UNKNOWN
}
