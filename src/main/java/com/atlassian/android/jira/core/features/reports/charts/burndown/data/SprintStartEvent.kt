/*
 * Groups a scope estimate, a Joda DateTime timestamp and the list of issues it covers.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data

import org.joda.time.DateTime

data class SprintStartEvent(
    val scopeEstimate: Double,
    val timestamp: DateTime,
    val issueList: List<SprintEventIssue>
)
