package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class InfluentsNotificationCategory(rawValue: String) {
    /**
     * Lowercase constants equal their raw values; safeValueOf compares rawValue, not the constant
     * name.
     */
    direct("direct"),

    watching("watching"),

    UNKNOWN__("UNKNOWN__");

    val rawValue: String

    init {
        this.rawValue = rawValue
    }

    companion object {
        val type: EnumType = EnumType(
                name = "InfluentsNotificationCategory",
                values = listOf(
                "direct",
                "watching"
                )
        )

        fun knownValues(): Array<InfluentsNotificationCategory> = arrayOf(
                direct,
                watching
        )

        /**
         * Convert an API response value into a actual value in the [knownValues]
         * or [UNKNOWN__] if one was not found
         */
        fun safeValueOf(rawValue: String): InfluentsNotificationCategory = values().firstOrNull {
            // Case matters here: "DIRECT" returns UNKNOWN__ rather than direct.
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
