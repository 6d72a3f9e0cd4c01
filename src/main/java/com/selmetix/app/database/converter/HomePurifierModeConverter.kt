/*
 * Stores HomePurifierMode as its integer mode and rebuilds it through
 * HomePurifierMode.getHomePurifierMode, with POWERED_OFF as the default.
 */
package com.selmetix.app.database.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.selmetix.app.application.App
import com.selmetix.app.model.device.iot.purifier.HomePurifierMode
import java.lang.reflect.Type

class HomePurifierModeConverter :
    JsonSerializer<HomePurifierMode>,
    JsonDeserializer<HomePurifierMode> {
    override fun serialize(
        src: HomePurifierMode?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = App.context.gson.toJsonTree(src?.mode)

    /**
     * A missing element gives POWERED_OFF. Because the elvis covers the whole let block, a null
     * from the lookup also gives POWERED_OFF.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): HomePurifierMode = json?.let {
        // This reads the json parameter rather than it; inside let both refer to the same non-null
        // element.
        val mode = App.context.gson.fromJson(json, Int::class.java)

        HomePurifierMode.getHomePurifierMode(mode)
    } ?: HomePurifierMode.POWERED_OFF
}
