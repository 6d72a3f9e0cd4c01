/*
 * Generic base for JSON converters of HasIdentifier types. serialize writes the item's identifier;
 * deserialize reads the element as a string and leaves the mapping back to a T to the subclass's
 * getItemFromString.
 */
package com.selmetix.app.database.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.selmetix.app.application.App
import com.selmetix.app.model.HasIdentifier
import java.lang.reflect.Type

abstract class HasIdentifierTypeConverter<T : HasIdentifier> : JsonSerializer<T>,
    JsonDeserializer<T> {
    override fun serialize(
        src: T?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // A null source gives a null identifier, which toJsonTree turns into JSON null.
        return App.context.gson.toJsonTree(src?.identifier)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): T {
        return getItemFromString(json?.asString ?: "")
    }

    /**
     * Receives an empty string when the element is missing and must still return a non-null T.
     */
    abstract fun getItemFromString(string: String): T
}
