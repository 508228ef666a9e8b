/*
 * Holds the estimated and completed figures of one velocity map entry, each as a RestValueText.
 */
package com.atlassian.android.jira.core.features.reports.charts.data.remote

data class RestVelocityStatEntry(
    val estimated: RestValueText,
    val completed: RestValueText
)
