/*
 * Mirrors the GraphQL JiraStatusCategoryColor enum with six colours plus UNKNOWN__, each constant
 * keeping its wire string in rawValue.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class JiraStatusCategoryColor(val rawValue: String) {
    BLUE_GRAY("BLUE_GRAY"),
    BROWN("BROWN"),
    GREEN("GREEN"),
    MEDIUM_GRAY("MEDIUM_GRAY"),
    WARM_RED("WARM_RED"),
    YELLOW("YELLOW"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema list names the six colours and leaves out UNKNOWN__, so it matches
         * knownValues.
         */
        val type: EnumType =
        EnumType(
            "JiraStatusCategoryColor",
            listOf(
                        "BLUE_GRAY",
                        "BROWN",
                        "GREEN",
                        "MEDIUM_GRAY",
                        "WARM_RED",
                        "YELLOW"
                    )
        )

            fun safeValueOf(rawValue: String): JiraStatusCategoryColor {
                // A colour string not declared here, or one in another case, falls back to
                // UNKNOWN__ rather than throwing.
                return values().find { it.rawValue == rawValue } ?: UNKNOWN__
            }

            /**
             * Builds a new array on each call holding every constant except UNKNOWN__, in
             * declaration order.
             */
            fun knownValues(): Array<JiraStatusCategoryColor> {
                return arrayOf(
                            BLUE_GRAY,
                            BROWN,
                            GREEN,
                            MEDIUM_GRAY,
                            WARM_RED,
                            YELLOW
                        )
            }
    }
}
