package com.atlassian.android.jira.core.features.settings.push.presentation

import java.util.Calendar

/**
 * A day of the week: [dayOfWeek] is its ISO number (Monday 1 to Sunday 7), as the do-not-disturb
 * settings store it, and [calendarDayOfWeek] its [Calendar] constant.
 */
enum class Day(val dayOfWeek: Int, val calendarDayOfWeek: Int) {
    MONDAY(1, Calendar.MONDAY),
    TUESDAY(2, Calendar.TUESDAY),
    WEDNESDAY(3, Calendar.WEDNESDAY),
    THURSDAY(4, Calendar.THURSDAY),
    FRIDAY(5, Calendar.FRIDAY),
    SATURDAY(6, Calendar.SATURDAY),
    SUNDAY(7, Calendar.SUNDAY);

    companion object {
        /**
         * The week's days starting at [firstDayOfWeek], a [Calendar] day constant.
         */
        fun getDays(firstDayOfWeek: Int): List<Day> {
            val first = values().indexOfFirst { it.calendarDayOfWeek == firstDayOfWeek }.coerceAtLeast(0)
            return values().drop(first) + values().take(first)
        }

        fun fromDayOfWeek(dayOfWeek: Int): Day? = values().firstOrNull { it.dayOfWeek == dayOfWeek }
    }
}
