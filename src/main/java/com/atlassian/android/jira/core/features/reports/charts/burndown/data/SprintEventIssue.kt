/*
 * Holds one issue's key, summary and numeric estimate as a value type.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data

data class SprintEventIssue(
    val issueKey: String,
    val issueSummary: String,
    val estimate: Double
)
