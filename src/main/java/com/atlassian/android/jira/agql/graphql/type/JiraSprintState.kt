/*
 * Mirrors the GraphQL JiraSprintState enum, with rawValue keeping the wire string; the companion
 * supplies the schema enum and maps strings back to constants.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class JiraSprintState(val rawValue: String) {
    ACTIVE("ACTIVE"),
    CLOSED("CLOSED"),
    FUTURE("FUTURE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType =
        EnumType(
            "JiraSprintState",
            listOf(
                        "ACTIVE",
                        "CLOSED",
                        "FUTURE"
                    )
        )

            fun safeValueOf(rawValue: String): JiraSprintState {
                // Matching is case-sensitive, so "active" becomes UNKNOWN__, and the literal
                // "UNKNOWN__" also matches that constant.
                return values().find { it.rawValue == rawValue } ?: UNKNOWN__
            }

            fun knownValues(): Array<JiraSprintState> {
                return arrayOf(
                            ACTIVE,
                            CLOSED,
                            FUTURE
                        )
            }
    }
}
