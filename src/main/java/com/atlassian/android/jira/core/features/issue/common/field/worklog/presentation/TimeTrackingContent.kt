/*
 * Holds an issue's time-tracking data and the last time-spent text entered, both null when absent.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation

import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking

data class TimeTrackingContent(
    val timeTracking: TimeTracking? = null,
    val lastEnteredTimeSpent: String? = null
)
