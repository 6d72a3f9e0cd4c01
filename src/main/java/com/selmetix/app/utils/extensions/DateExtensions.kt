/*
 * Converts between threetenbp dates or date-times and epoch values, and renders them as text for a
 * DateFormatType. Depending on the member, a conversion takes an explicit offset, defaults to UTC,
 * or uses the device's current offset. Formatting tries the enum's pattern first. If formatting
 * throws a DateTimeException, it builds the text by hand for each enum value, using month and day
 * names from the default locale.
 */
package com.selmetix.app.utils.extensions

import java.text.NumberFormat
import java.util.Locale
import org.threeten.bp.DateTimeException
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle

/**
 * Measured from the start of the day in UTC, so the day after the epoch gives 86,400,000.
 */
val LocalDate.epochMilli: Long
    get() = toInstant().toEpochMilli()

fun LocalDate.toInstant(offset: ZoneOffset = ZoneOffset.UTC): Instant =
    atStartOfDay().toInstant(offset)

/**
 * Uses the offset in effect at the moment of the call, not the one that applied at this
 * date-time's own instant.
 */
val LocalDateTime.epochMilliLocalOffset: Long
    get() = toInstant(OffsetDateTime.now().offset).toEpochMilli()

val LocalDateTime.epochSecondsLocalOffset: Long
    get() = toInstant(OffsetDateTime.now().offset).epochSecond

/**
 * A one-argument call resolves here rather than to the overload with a default, because Kotlin
 * prefers the candidate that needs no defaults. So milli 0 on a device at +02:00 gives 02:00 on
 * the epoch day.
 */
fun localDateTimeFromEpochMilli(milli: Long): LocalDateTime {
    val offset = OffsetDateTime.now().offset
    return localDateTimeFromEpochMilli(milli, offset)
}

/**
 * Converts with the given offset. One-argument calls go to the overload above, not to this UTC
 * default.
 */
fun localDateTimeFromEpochMilli(milli: Long, offset: ZoneOffset = ZoneOffset.UTC) =
    Instant.ofEpochMilli(milli).atZone(offset).toLocalDateTime()

/**
 * Unlike the millisecond version, a one-argument call here uses UTC, so 3600 gives 01:00 on the
 * epoch day.
 */
fun localDateTimeFromEpochSeconds(seconds: Long, offset: ZoneOffset = ZoneOffset.UTC) =
    Instant.ofEpochSecond(seconds).atZone(offset).toLocalDateTime()

// Falls back to manual formatting when the pattern can't be applied
fun LocalDateTime.getFormattedText(dateFormatType: DateFormatType): String {
    // A bad pattern makes ofPattern throw IllegalArgumentException, which is not caught. Only a
    // DateTimeException from format reaches the fallback.
    return try {
        format(DateTimeFormatter.ofPattern(dateFormatType.formatString))
    } catch (e: DateTimeException) {
        when (dateFormatType) {
            DateFormatType.SHORT_DAY_MONTH_FORMAT -> {
                "${dayOfMonth} ${month.getDisplayName(TextStyle.SHORT, Locale.getDefault())}"
            }
            DateFormatType.SHORT_MONTH_FORMAT -> {
                "${month.getDisplayName(TextStyle.SHORT, Locale.getDefault())}"
            }
            DateFormatType.HOUR_MINUTE_FORMAT -> {
                // Pads to two digits using default-locale digits, so hour 7 becomes 07.
                val twoDigitFormat = NumberFormat.getNumberInstance(Locale.getDefault())
                twoDigitFormat.minimumIntegerDigits = 2
                var result = StringBuilder()
                result.append(twoDigitFormat.format(hour)).append(":")
                result.append(twoDigitFormat.format(minute))
                result.toString()
            }
            DateFormatType.SHORT_DAY_NAME_DAY_NUMBER -> {
                "${dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())} $dayOfMonth"
            }
            DateFormatType.LOG_FILE_DATE_FORMAT -> {
                "${month.getDisplayName(TextStyle.SHORT, Locale.getDefault())}_${dayOfMonth}_$year"
            }
            // Unlike the pattern, the fallback uses a month name and 24-hour time with no AM/PM
            // marker, so hour 14, minute 5 and second 3 end as 14:05:03.
            DateFormatType.FULL_DAY_FORMAT_WITH_SECONDS -> {
                val twoDigitFormat = NumberFormat.getNumberInstance(Locale.getDefault())
                twoDigitFormat.minimumIntegerDigits = 2
                var result = StringBuilder()
                result.append(year).append("-")
                result.append(month.getDisplayName(TextStyle.SHORT, Locale.getDefault())).append("_")
                result.append(dayOfMonth).append(" ")
                result.append(twoDigitFormat.format(hour)).append(":")
                result.append(twoDigitFormat.format(minute)).append(":")
                result.append(twoDigitFormat.format(second))
                result.toString()
            }
            // Same layout as above, without seconds.
            DateFormatType.FULL_DAY_FORMAT -> {
                val twoDigitFormat = NumberFormat.getNumberInstance(Locale.getDefault())
                twoDigitFormat.minimumIntegerDigits = 2
                var result = StringBuilder()
                result.append(year).append("-")
                result.append(month.getDisplayName(TextStyle.SHORT, Locale.getDefault())).append("_")
                result.append(dayOfMonth).append(" ")
                result.append(twoDigitFormat.format(hour)).append(":")
                result.append(twoDigitFormat.format(minute))
                result.toString()
            }
        }
    }
}

/**
 * Patterns with time fields (HH, hh, a) throw UnsupportedTemporalTypeException, a
 * DateTimeException, on a date that has no time. So HOUR_MINUTE_FORMAT and both FULL_DAY formats
 * always end in the fallback.
 */
fun LocalDate.getFormattedText(dateFormatType: DateFormatType): String {
    return try {
        format(DateTimeFormatter.ofPattern(dateFormatType.formatString))
    } catch (e: DateTimeException) {
        when (dateFormatType) {
            DateFormatType.SHORT_DAY_MONTH_FORMAT -> {
                "${dayOfMonth} ${month.getDisplayName(TextStyle.SHORT, Locale.getDefault())}"
            }
            DateFormatType.SHORT_MONTH_FORMAT -> {
                "${month.getDisplayName(TextStyle.SHORT, Locale.getDefault())}"
            }
            // A date has no hour or minute, so the time layout falls back to the short day name
            // and the day of the month.
            DateFormatType.SHORT_DAY_NAME_DAY_NUMBER,
            DateFormatType.HOUR_MINUTE_FORMAT -> {
                "${dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())} $dayOfMonth"
            }
            DateFormatType.LOG_FILE_DATE_FORMAT -> {
                "${month.getDisplayName(TextStyle.SHORT, Locale.getDefault())}_${dayOfMonth}_$year"
            }
            // Both full formats lose their time part and become the day, the short month name and
            // the year.
            DateFormatType.FULL_DAY_FORMAT_WITH_SECONDS -> {
                "$dayOfMonth ${month.getDisplayName(TextStyle.SHORT, Locale.getDefault())} $year"
            }
            DateFormatType.FULL_DAY_FORMAT -> {
                "$dayOfMonth ${month.getDisplayName(TextStyle.SHORT, Locale.getDefault())} $year"
            }
        }
    }
}
