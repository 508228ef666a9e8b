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

/**
 * Joins the time tracking of two sources: each value comes from [first] where it has one, else
 * from [second]. Null when both are null.
 */
fun mergeValues(first: TimeTracking?, second: TimeTracking?): TimeTracking? {
    if (first == null || second == null) return first ?: second
    return TimeTracking(
        originalEstimate = first.originalEstimate ?: second.originalEstimate,
        remainingEstimate = first.remainingEstimate ?: second.remainingEstimate,
        timeSpent = first.timeSpent ?: second.timeSpent,
        originalEstimateSeconds = first.originalEstimateSeconds ?: second.originalEstimateSeconds,
        remainingEstimateSeconds = first.remainingEstimateSeconds ?: second.remainingEstimateSeconds,
        timeSpentSeconds = first.timeSpentSeconds ?: second.timeSpentSeconds
    )
}
