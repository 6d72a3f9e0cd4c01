/*
 * Converts ConnectionState to and from JSON as a plain string. serialize writes the value's
 * toString text, and deserialize passes the string to ConnectionState.getConnectionState.
 */
package com.selmetix.app.database.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.selmetix.app.application.App
import com.selmetix.app.services.bluetooth.ConnectionState
import java.lang.reflect.Type

class ConnectionStateConverter :
    JsonSerializer<ConnectionState>,
    JsonDeserializer<ConnectionState> {
    /**
     * A null source skips the let block, so the method returns a null element rather than a JSON
     * null.
     */
    override fun serialize(
        src: ConnectionState?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement? = src?.let { App.context.gson.toJsonTree(src.toString()) }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ConnectionState? {
        // A null element sends a null string to the lookup, so getConnectionState's handling of
        // null decides the result.
        return ConnectionState.getConnectionState(json?.asString)
    }
}
