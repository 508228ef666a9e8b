/*
 * Lists the sprint states and the raw strings that conversion matches.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data

enum class BurndownSprintState(val rawValue: String) {
    ACTIVE("ACTIVE"), FUTURE("FUTURE"), CLOSED("CLOSED"), UNKNOWN("")
}
