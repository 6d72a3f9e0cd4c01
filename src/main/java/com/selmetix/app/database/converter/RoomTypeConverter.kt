/*
 * Gson serializer and deserializer that write a RoomType as its representation string and read it
 * back through RoomType.getFromRepresentation. A null json argument on read gives RoomType.OTHER,
 * and on write a null room type reaches toJsonTree as null.
 */
package com.selmetix.app.database.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.selmetix.app.application.App
import com.selmetix.app.model.group.groupdata.RoomType
import java.lang.reflect.Type

/**
 * GSON type converter
 *
 * Used to convert room type to and from JSON when storing in room.
 *
 */
class RoomTypeConverter: JsonSerializer<RoomType?>, JsonDeserializer<RoomType> {
    override fun serialize(firmwareState: RoomType?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Uses the app-wide Gson instance held by App.context.
        return App.context.gson.toJsonTree(firmwareState?.representation)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): RoomType {
        return if (json == null) RoomType.OTHER else RoomType.getFromRepresentation(json.asString)
    }
}
