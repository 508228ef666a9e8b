/*
 * Holds a sprint's scope estimate, timestamp and issues at its start.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data.local

data class DbSprintStartEvent(
    val scopeEstimate: Double,
    val timestamp: String,
    val issueList: List<DbSprintEventIssue>
)
