/*
 * Gson adapter that writes a WantsNotifications object as its JSON tree and reads it back, each
 * time with a new Gson instance rather than the app-wide one.
 */
package com.selmetix.app.database.converter

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.selmetix.app.model.aws_mqtt_models.WantsNotifications
import java.lang.reflect.Type

/**
 * GSON type converter
 *
 * Takes in wants notifications and converts to Json for room.
 *
 */
class WantsNotificationsConverter : JsonSerializer<WantsNotifications?>, JsonDeserializer<WantsNotifications?> {
    override fun serialize(
        mobileDevice: WantsNotifications?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    )
    : JsonElement {
        return Gson().toJsonTree(mobileDevice)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): WantsNotifications {
        // Any exception while parsing is caught and replaced with a default-constructed
        // WantsNotifications, so a bad stored value reads as defaults instead of failing.
        return try {
            Gson().fromJson(json, WantsNotifications::class.java)
        } catch (t: Exception) {
            WantsNotifications()
        }
    }
}
