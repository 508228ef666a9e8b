/*
 * Maps the GraphQL enum DevStatusActivity onto Kotlin constants, each keeping its wire string as
 * rawValue. The companion exposes the schema descriptor, the array of known constants, and a
 * lookup that turns a response string into a constant without throwing.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class DevStatusActivity(rawValue: String) {
    BRANCH_OPEN("BRANCH_OPEN"),

    COMMIT("COMMIT"),

    DEPLOYMENT("DEPLOYMENT"),

    DESIGN("DESIGN"),

    PR_DECLINED("PR_DECLINED"),

    PR_MERGED("PR_MERGED"),

    PR_OPEN("PR_OPEN"),

    /**
     * UNKNOWN__ is a client-side fallback: it is left out of both the schema value list and
     * knownValues, so keep those two lists in step with the other constants.
     */
    UNKNOWN__("UNKNOWN__");

    val rawValue: String

    init {
        this.rawValue = rawValue
    }

    companion object {
        val type: EnumType = EnumType(
                name = "DevStatusActivity",
                values = listOf(
                "BRANCH_OPEN",
                "COMMIT",
                "DEPLOYMENT",
                "DESIGN",
                "PR_DECLINED",
                "PR_MERGED",
                "PR_OPEN"
                )
        )

        fun knownValues(): Array<DevStatusActivity> = arrayOf(
                BRANCH_OPEN,
                COMMIT,
                DEPLOYMENT,
                DESIGN,
                PR_DECLINED,
                PR_MERGED,
                PR_OPEN
        )

        /**
         * Convert an API response value into a actual value in the [knownValues]
         * or [UNKNOWN__] if one was not found
         */
        fun safeValueOf(rawValue: String): DevStatusActivity = values().firstOrNull {
            // Exact, case-sensitive scan over every constant, so "PR_MERGED" gives PR_MERGED while
            // "pr_merged" or a value the server adds later gives UNKNOWN__.
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
