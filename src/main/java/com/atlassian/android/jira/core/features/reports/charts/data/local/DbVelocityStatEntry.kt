/*
 * Pairs estimated and completed amounts, each held as a DbValueText.
 */
package com.atlassian.android.jira.core.features.reports.charts.data.local

data class DbVelocityStatEntry(
    val estimated: DbValueText,
    val completed: DbValueText
)
