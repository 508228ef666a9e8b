/*
 * Item types with their string values; UNKNOWN maps to an empty string.
 */
package com.atlassian.android.jira.core.features.issue.view.screen.data

enum class Type(val typeValue: String) {
    FIELD("FIELD"),
    DEV_SUMMARY("DEV_SUMMARY"),
    UNKNOWN("")
}
