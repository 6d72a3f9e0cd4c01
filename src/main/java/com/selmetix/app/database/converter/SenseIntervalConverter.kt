/*
 * Gson adapter that stores a SenseInterval as its ordinal number and rebuilds it through
 * getSenseIntervalFromOrdinal. Both directions use the shared Gson instance from App.context.
 */
package com.selmetix.app.database.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.selmetix.app.application.App
import com.selmetix.app.utils.tracker.TrackerViewUtils
import java.lang.reflect.Type

class SenseIntervalConverter: JsonSerializer<TrackerViewUtils.SenseInterval?>, JsonDeserializer<TrackerViewUtils.SenseInterval> {
    override fun serialize(
        deviceType: TrackerViewUtils.SenseInterval?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // A null interval is written as 0, the same fallback the Room reader in RoomEnumConverters
        // uses for a null column.
        return App.context.gson.toJsonTree(deviceType?.ordinal ?: 0)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TrackerViewUtils.SenseInterval {
       val ordinal = App.context.gson.fromJson(json, Int::class.java)
        return TrackerViewUtils.SenseInterval.getSenseIntervalFromOrdinal(ordinal)
    }
}
