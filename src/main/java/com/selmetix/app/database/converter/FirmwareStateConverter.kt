/*
 * Stores FirmwareState as its integer firmwareState in JSON. deserialize parses the number with
 * the app Gson instance and maps it back through FirmwareState.getFirmwareState.
 */
package com.selmetix.app.database.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.selmetix.app.application.App
import com.selmetix.app.model.device.FirmwareState
import java.lang.reflect.Type

class FirmwareStateConverter : JsonSerializer<FirmwareState>,
    JsonDeserializer<FirmwareState> {
    override fun serialize(
        src: FirmwareState?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = App.context.gson
        .toJsonTree(src?.firmwareState)

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FirmwareState {
        // A missing element is replaced by UNKNOWN's own number instead of returning UNKNOWN
        // directly, so every path goes through getFirmwareState. For example, JSON 3 becomes Int 3
        // and then getFirmwareState(3).
        val stateValue = if (json == null) {
            FirmwareState.FIRMWARE_STATE_UNKNOWN.firmwareState
        } else {
            App.context.gson.fromJson(json, Int::class.java)
        }
        return FirmwareState.getFirmwareState(stateValue)
    }
}
