/*
 * Holds the remaining estimate and issues at a sprint's end time.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data

import org.joda.time.DateTime

data class SprintEndEvent(
    val remainingEstimate: Double,
    val timestamp: DateTime,
    val issueList: List<SprintEventIssue>
)
