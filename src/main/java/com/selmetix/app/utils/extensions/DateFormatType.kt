/*
 * Names each text layout used by getFormattedText and holds its DateTimeFormatter pattern; hh
 * together with a gives 12-hour time plus AM/PM.
 */
package com.selmetix.app.utils.extensions

enum class DateFormatType(val formatString: String) {
    SHORT_DAY_MONTH_FORMAT("d MMM"),
    SHORT_MONTH_FORMAT("MMM"),
    HOUR_MINUTE_FORMAT("HH:mm"),
    SHORT_DAY_NAME_DAY_NUMBER("EE d"),
    LOG_FILE_DATE_FORMAT("MMM_d_yyyy"),
    FULL_DAY_FORMAT("yyyy-MM-dd hh:mm a"),
    FULL_DAY_FORMAT_WITH_SECONDS("yyyy-MM-dd hh:mm:ss a")
}
