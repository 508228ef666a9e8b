/*
 * Holds time-tracking values as text and as seconds; every field defaults to null, so
 * TimeTracking() with no arguments is empty.
 */
package com.atlassian.android.jira.core.features.issue.common.field.timetracking.data

data class TimeTracking(
    val originalEstimate: String? = null,
    val remainingEstimate: String? = null,
    val timeSpent: String? = null,
    val originalEstimateSeconds: Long? = null,
    val remainingEstimateSeconds: Long? = null,
    val timeSpentSeconds: Long? = null
) {
    /**
     * True only when all six fields are null; an empty string or zero seconds counts as set.
     */
    fun isEmpty() = remainingEstimate == null && timeSpent == null && originalEstimate == null &&
        remainingEstimateSeconds == null && timeSpentSeconds == null && originalEstimateSeconds == null
}
