/*
 * Mirrors the GraphQL enum StatisticsSortBy and adds UNKNOWN__ as a fallback, which the schema
 * descriptor and knownValues both leave out.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class StatisticsSortBy(val rawValue: String) {
    NATURAL(rawValue = "NATURAL"),
    TOTAL(rawValue = "TOTAL"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        val type: EnumType = EnumType(name = "StatisticsSortBy", values = listOf("NATURAL",
                "TOTAL"))

        /**
         * Matching is exact and case-sensitive, so "total" or any value other than the listed ones
         * returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): StatisticsSortBy = values().find { it.rawValue ==
                rawValue } ?: UNKNOWN__

        fun knownValues(): Array<StatisticsSortBy> = arrayOf(NATURAL, TOTAL)
    }
}
