/*
 * Mirrors the GraphQL enum TimeTrackingUnit with the lowercase constants day, hour, minute and
 * week, plus an UNKNOWN__ fallback.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class TimeTrackingUnit(val rawValue: String) {
    day(rawValue = "day"),
    hour(rawValue = "hour"),
    minute(rawValue = "minute"),
    week(rawValue = "week"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        val type: EnumType = EnumType(name = "TimeTrackingUnit", values = listOf("day", "hour",
                "minute", "week"))

        /**
         * The match on rawValue is exact, so "hours" or "Week" falls through to UNKNOWN__, a value
         * that knownValues never returns.
         */
        fun safeValueOf(rawValue: String): TimeTrackingUnit = values().find { it.rawValue ==
                rawValue } ?: UNKNOWN__

        fun knownValues(): Array<TimeTrackingUnit> = arrayOf(day, hour, minute, week)
    }
}
