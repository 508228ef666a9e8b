/*
 * Holds the estimated and completed figures stored as one value in the Velocity stat-entry map.
 */
package com.atlassian.android.jira.core.features.reports.charts.data

data class VelocityStatEntry(
    val estimated: ValueText,
    val completed: ValueText
)
