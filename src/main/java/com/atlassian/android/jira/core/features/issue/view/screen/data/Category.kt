/*
 * Context item categories with their string values; UNKNOWN maps to an empty string.
 */
package com.atlassian.android.jira.core.features.issue.view.screen.data

enum class Category(val categoryValue: String) {
    PRIMARY("primary"),
    SECONDARY("secondary"),
    UNKNOWN(""),
}
