/*
 * Maps a chart time span to fixed or calendar-based lengths and a start time, and picks the span
 * for a measured gap. Each constant carries a fixed upper bound, which is used only for
 * classifying a gap, while the getters compute lengths and start points from the current clock.
 */
package com.selmetix.app.screens.tabs.insights

import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

enum class ChartType(val maxDuration: Duration) {

    DAY(Duration.ofDays(1)),

    WEEK(Duration.ofDays(7)),

    MONTH(Duration.ofDays(31)),

    YEAR(Duration.ofDays(366));

    /**
     * Gives the span in seconds. DAY and WEEK are fixed, while MONTH and YEAR follow the calendar
     * back from now, so their values vary with the current date.
     */
    val timeInterval: Long
        get() {
            return when (this) {
                DAY -> {
                    Duration.ofDays(1).seconds
                }

                WEEK -> {
                    Duration.ofDays(7).seconds
                }

                MONTH -> {
                    // A calendar month back from now, so this can be 28 to 31 days rather than the
                    // fixed 31 days in maxDuration.
                    val end = LocalDateTime.now()
                    val start = end.minusMonths(1)
                    Duration.between(start, end).seconds
                }

                YEAR -> {
                    val end = LocalDateTime.now()
                    val start = end.minusYears(1)
                    Duration.between(start, end).seconds
                }
            }
        }

    /**
     * Recomputed from the clock on every read, so two reads never share the same instant.
     */
    val startBoundLocalDate: LocalDateTime
        get() {
            val time = LocalDateTime.now()
            return when (this) {
                DAY -> time.minusDays(1)
                WEEK -> time.minusDays(7)
                MONTH -> time.minusMonths(1)
                YEAR -> time.minusYears(1)
            }
        }

    companion object {
        /**
         * Returns the smallest span whose bound exceeds the gap in seconds, e.g. 90000 is not
         * below 86400 but is below 604800, giving WEEK.
         */
        fun getChartTypeWhenChartDiff(difference: Float): ChartType {
            return when {
                difference < DAY.maxDuration.seconds -> DAY
                difference < WEEK.maxDuration.seconds -> WEEK
                difference < MONTH.maxDuration.seconds -> MONTH
                // Gaps of 366 days or more also fall to YEAR.
                difference < YEAR.maxDuration.seconds -> YEAR
                else -> YEAR
            }
        }
    }
}
