/*
 * Formats the current time as month-day and 24-hour clock text with one cached formatter, which is
 * synchronized because SimpleDateFormat is not thread-safe.
 */
package com.selmetix.app.utils.log;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings("SameParameterValue")
public class DateLoggerHelper {

    final static String SIMPLE_TIME_FORMAT = "MM-dd HH:mm:ss";
    static SimpleDateFormat timeFormatTemplate;

    public static synchronized String getCorrectTimeString(boolean updateFormat) {
        if (updateFormat || timeFormatTemplate == null) {
            timeFormatTemplate = getSimpleTimeFormatter();
        }
        try {
            return timeFormatTemplate.format(new Date());
        } catch (ArrayIndexOutOfBoundsException exception) {
            if (updateFormat) {
                throw exception;
            } else {
                return getCorrectTimeString(true);
            }
        }
    }

    static SimpleDateFormat getSimpleTimeFormatter() {
        return new SimpleDateFormat(SIMPLE_TIME_FORMAT);
    }
}
