/*
 * Maps LocationType to its id string in JSON and back via getLocationTypeById. Two getLocationType
 * overloads do the same mapping for code outside Gson.
 */
package com.selmetix.app.database.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.selmetix.app.application.App
import com.selmetix.app.model.group.groupdata.LocationType
import java.lang.reflect.Type

class LocationTypeConverter : JsonSerializer<LocationType>,
    JsonDeserializer<LocationType> {
    override fun serialize(
        src: LocationType?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = App.context.gson.toJsonTree(src?.id)

    /**
     * A missing element gives UNKNOWN, and the elvis also catches a null lookup result.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LocationType = json?.let {
        LocationType.getLocationTypeById(it.asString)
    } ?: LocationType.UNKNOWN

    /**
     * Unlike deserialize, this passes a null string straight to getLocationTypeById without the
     * UNKNOWN default.
     */
    fun getLocationType(locationTypeString: String?): LocationType {
        return LocationType.getLocationTypeById(locationTypeString)
    }

    fun getLocationType(model: LocationType?): String? {
        return model?.id
    }
}
