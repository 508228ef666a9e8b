/*
 * Carries time-tracking values read from the REST layer, each as text and as seconds; every field
 * is nullable but must be passed explicitly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.remote

data class RestTimeTracking(
    val remainingEstimate: String?,
    val timeSpent: String?,
    val originalEstimate: String?,
    val remainingEstimateSeconds: Long?,
    val timeSpentSeconds: Long?,
    val originalEstimateSeconds: Long?
) {
    /**
     * Only null counts as missing, so zero seconds or an empty string makes this false.
     */
    fun isEmpty() = remainingEstimate == null && timeSpent == null && originalEstimate == null &&
        remainingEstimateSeconds == null && timeSpentSeconds == null && originalEstimateSeconds == null
}
