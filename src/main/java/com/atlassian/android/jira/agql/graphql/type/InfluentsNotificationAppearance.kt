/*
 * Maps the GraphQL enum InfluentsNotificationAppearance onto Kotlin constants, each keeping its
 * wire string as rawValue. The companion offers the schema descriptor, the known constants, and a
 * non-throwing lookup from a response string.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class InfluentsNotificationAppearance(rawValue: String) {
    DANGER("DANGER"),

    DEFAULT("DEFAULT"),

    LINK("LINK"),

    PRIMARY("PRIMARY"),

    SUBTLE("SUBTLE"),

    WARNING("WARNING"),

    /**
     * UNKNOWN__ is absent from both the schema value list and knownValues; it exists only as the
     * lookup fallback.
     */
    UNKNOWN__("UNKNOWN__");

    val rawValue: String

    init {
        this.rawValue = rawValue
    }

    companion object {
        val type: EnumType = EnumType(
                name = "InfluentsNotificationAppearance",
                values = listOf(
                "DANGER",
                "DEFAULT",
                "LINK",
                "PRIMARY",
                "SUBTLE",
                "WARNING"
                )
        )

        fun knownValues(): Array<InfluentsNotificationAppearance> = arrayOf(
                DANGER,
                DEFAULT,
                LINK,
                PRIMARY,
                SUBTLE,
                WARNING
        )

        /**
         * Convert an API response value into a actual value in the [knownValues]
         * or [UNKNOWN__] if one was not found
         */
        fun safeValueOf(rawValue: String): InfluentsNotificationAppearance = values().firstOrNull {
            // Matches rawValue exactly and case-sensitively, so "WARNING" gives WARNING but
            // "warning" or an unlisted value gives UNKNOWN__.
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
