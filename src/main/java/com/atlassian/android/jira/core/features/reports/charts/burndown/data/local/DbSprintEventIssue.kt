/*
 * Holds one issue's key, summary and estimate inside a sprint event.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data.local

data class DbSprintEventIssue(
    val issueKey: String,
    val issueSummary: String,
    val estimate: Double
)
