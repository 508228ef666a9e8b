package com.atlassian.android.jira.core.features.issue.common.field.timetracking.data

import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.remote.RestTimeTracking

/**
 * Converts [RestTimeTracking] to the domain object [TimeTracking].
 */
fun RestTimeTracking.toTimeTracking(): TimeTracking =
    TimeTracking(
        originalEstimate = originalEstimate,
        remainingEstimate = remainingEstimate,
        timeSpent = timeSpent,
        originalEstimateSeconds = originalEstimateSeconds,
        remainingEstimateSeconds = remainingEstimateSeconds,
        timeSpentSeconds = timeSpentSeconds
    )
