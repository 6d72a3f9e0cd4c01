/*
 * Writes FirmwareUpdateState as its integer stateValue and reads it back by parsing an Int and
 * looking it up with getStateValue.
 */
package com.selmetix.app.database.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.selmetix.app.application.App
import com.selmetix.app.model.aws_mqtt_models.FirmwareUpdateState
import java.lang.reflect.Type

class FirmwareUpdateStateConverter : JsonSerializer<FirmwareUpdateState>,
    JsonDeserializer<FirmwareUpdateState> {
    override fun serialize(
        src: FirmwareUpdateState?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = App.context.gson.toJsonTree(src?.stateValue)

    /**
     * The elvis applies to the whole let block, so UNKNOWN is returned both for a missing element
     * and for a null lookup result.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FirmwareUpdateState = json?.let {
        // Parsing goes through Gson, so text that is not a number throws JsonSyntaxException here
        // before reaching the lookup.
        val stateValue = App.context.gson.fromJson(it, Int::class.java)
        FirmwareUpdateState.getStateValue(stateValue) }
        ?: FirmwareUpdateState.UNKNOWN
}
