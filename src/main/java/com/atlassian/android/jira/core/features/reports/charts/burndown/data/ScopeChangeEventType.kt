/*
 * Lists the kinds of scope change, each carrying a matching raw string, with UNKNOWN_EVENT as the
 * catch-all.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data

enum class ScopeChangeEventType(
    val rawValue: String
) {
    ISSUE_ADDED("ISSUE_ADDED"),
    ISSUE_REMOVED("ISSUE_REMOVED"),
    ESTIMATION_CHANGE("ESTIMATION_CHANGE"),
    TRANSITION_TO_DONE("TRANSITION_TO_DONE"),
    TRANSITION_TO_NOT_DONE("TRANSITION_TO_NOT_DONE"),
    COLUMN_CHANGE("COLUMN_CHANGE"),
    UNKNOWN_EVENT("UNKNOWN_EVENT")
}
