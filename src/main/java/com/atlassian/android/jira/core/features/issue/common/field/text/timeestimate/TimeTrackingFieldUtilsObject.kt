package com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate

/**
 * The time tracking conversions under the name their callers reach them by.
 */
object TimeTrackingFieldUtils {

    fun asEstimateOrDefault(timeSpent: String?): Estimate = timeSpent.asEstimateOrDefault()

    fun asString(estimate: Estimate): String? = estimate.asString()
}
