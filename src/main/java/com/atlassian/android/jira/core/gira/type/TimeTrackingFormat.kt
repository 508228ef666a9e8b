/*
 * Mirrors the GraphQL enum TimeTrackingFormat, keeping the schema's lowercase names so that each
 * constant's rawValue equals its identifier.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class TimeTrackingFormat(val rawValue: String) {
    days(rawValue = "days"),
    hours(rawValue = "hours"),
    pretty(rawValue = "pretty"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        val type: EnumType = EnumType(name = "TimeTrackingFormat", values = listOf("days", "hours",
                "pretty"))

        /**
         * The lookup is case-sensitive, so "Days" or any value outside the three known ones
         * returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): TimeTrackingFormat = values().find { it.rawValue ==
                rawValue } ?: UNKNOWN__

        fun knownValues(): Array<TimeTrackingFormat> = arrayOf(days, hours, pretty)
    }
}
