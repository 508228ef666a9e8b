/*
 * Holds a sprint's remaining estimate, timestamp and issues at its end.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data.local

data class DbSprintEndEvent(
    val remainingEstimate: Double,
    val timestamp: String,
    val issueList: List<DbSprintEventIssue>
)
