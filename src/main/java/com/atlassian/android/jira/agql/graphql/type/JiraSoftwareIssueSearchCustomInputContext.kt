/*
 * Mirrors a GraphQL enum as Kotlin constants that each keep their server string in rawValue, while
 * the companion gives Apollo the schema enum and turns incoming strings back into constants.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class JiraSoftwareIssueSearchCustomInputContext(val
    rawValue: String) {
    BACKLOG("BACKLOG"),
    BOARD("BOARD"),
    NONE("NONE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            "JiraSoftwareIssueSearchCustomInputContext",
            listOf(
                "BACKLOG",
                "BOARD",
                "NONE"
            )
        )

        fun safeValueOf(rawValue: String):
            com.atlassian.android.jira.agql.graphql.type.JiraSoftwareIssueSearchCustomInputContext {
            // Matching is exact, so an unlisted string such as "LIST" yields UNKNOWN__ instead of
            // throwing.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }

        fun knownValues():
            Array<com.atlassian.android.jira.agql.graphql.type.JiraSoftwareIssueSearchCustomInputContext>
            {
            return arrayOf(
                BACKLOG,
                BOARD,
                NONE
            )
        }
    }
}
