package com.selmetix.app.utils.extensions

import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

/**
 * The call shapes of DateExtensions.kt's epoch helpers that the store and the insights screen use:
 * as extension functions and as a plain function. Milliseconds are taken at the device's current
 * offset, so a value written with getEpochMilliLocalOffset reads back with localDateTimeFromEpochMilli.
 */
fun LocalDateTime.getEpochMilliLocalOffset(): Long = epochMilliLocalOffset

@JvmName("epochMilliLocalOffsetOf")
fun getEpochMilliLocalOffset(dateTime: LocalDateTime): Long = dateTime.epochMilliLocalOffset

fun Long.localDateTimeFromEpochMilli(offset: ZoneOffset = OffsetDateTime.now().offset): LocalDateTime =
    localDateTimeFromEpochMilli(this, offset)

fun Long.localDateTimeFromEpochSeconds(offset: ZoneOffset = OffsetDateTime.now().offset): LocalDateTime =
    localDateTimeFromEpochSeconds(this, offset)
