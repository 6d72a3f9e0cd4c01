/*
 * Writes MessageType as its toString text and reads it back by passing the string to
 * getMessageTypeByName.
 */
package com.selmetix.app.database.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.selmetix.app.application.App
import com.selmetix.app.model.group.MessageType
import java.lang.reflect.Type

class MessageTypeConverter :
    JsonSerializer<MessageType>,
    JsonDeserializer<MessageType> {
    override fun serialize(
        src: MessageType?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = App.context.gson.toJsonTree(src.toString())

    /**
     * A missing element reaches the lookup as an empty string rather than null.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MessageType = MessageType.getMessageTypeByName(
        json?.asString ?: ""
    )
}
