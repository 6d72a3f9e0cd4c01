/*
 * Writes LoginType as its oldSupportType value and reads it back through LoginType.getLoginType.
 */
package com.selmetix.app.database.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.selmetix.app.application.App
import com.selmetix.app.model.user.LoginType
import java.lang.reflect.Type

class LoginTypeConverter :
    JsonSerializer<LoginType>,
    JsonDeserializer<LoginType> {
    /**
     * A null source is written with UNKNOWN's oldSupportType instead of JSON null.
     */
    override fun serialize(
        src: LoginType?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = App.context.gson.toJsonTree(src?.oldSupportType ?: LoginType.UNKNOWN.oldSupportType)

    /**
     * A missing element is passed to getLoginType as an empty string, so the lookup alone chooses
     * the result.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LoginType = LoginType.getLoginType(
        json?.asString ?: ""
    )
}
