/*
 * Converts LocalDateTime to epoch milliseconds for both JSON and the database column. Through
 * TypeConverter it maps a nullable Long column to a nullable LocalDateTime, while the Gson side
 * always produces a value. JSON input is read as milliseconds, with a seconds fallback when the
 * number cannot be parsed as a Long.
 */
package com.selmetix.app.database.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.selmetix.app.application.App
import com.selmetix.app.utils.extensions.getEpochMilliLocalOffset
import com.selmetix.app.utils.extensions.localDateTimeFromEpochMilli
import com.selmetix.app.utils.extensions.localDateTimeFromEpochSeconds
import java.lang.reflect.Type
import java.text.ParseException
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime

class LocalDateTimeConverter :
    TypeConverter<Long?, LocalDateTime?>(),
    JsonSerializer<LocalDateTime>,
    JsonDeserializer<LocalDateTime> {
    /**
     * A null source is written as the current time, so this serializer replaces null with a
     * timestamp.
     */
    override fun serialize(
        src: LocalDateTime?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = App.context.gson.toJsonTree(src?.getEpochMilliLocalOffset() ?: LocalDateTime.now().getEpochMilliLocalOffset())

    override fun deserialize(
        jsonElement: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LocalDateTime {
        return try {
            // The offset is the one in effect at the current moment, and it is applied to whatever
            // instant is being decoded.
            val zoneOffset = OffsetDateTime.now().offset
            // Gson's Long parsing rejects a number with a fraction, such as 1700000000.75, with
            // JsonSyntaxException, which jumps to the outer catch. There the value is read as a
            // Double and truncated, so 1700000000.75 becomes 1700000000.
            val longValue = App.context.gson.fromJson(jsonElement, Long::class.java)

            try {
                longValue.localDateTimeFromEpochMilli(zoneOffset)
            } catch (e: ParseException) {
                longValue.localDateTimeFromEpochSeconds(
                    zoneOffset
                )
            }
        } catch (e: JsonSyntaxException) {
            // Fall back to reading the value as epoch seconds
            val longValue = App.context.gson.fromJson(jsonElement, Double::class.java).toLong()
            val zoneOffset = OffsetDateTime.now().offset
            longValue.localDateTimeFromEpochSeconds(zoneOffset)
        }
    }

    /**
     * Null passes through as null in both directions, so an empty column stays empty.
     */
    override fun getDBValue(model: LocalDateTime?): Long? = model?.getEpochMilliLocalOffset()

    override fun getModelValue(data: Long?): LocalDateTime? = data?.localDateTimeFromEpochMilli()
}
