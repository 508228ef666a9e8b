/*
 * Stores a sprint's fields as strings, and every field except sprintState may be null.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data.local

data class DbBurndownSprint(
    val id: String?,
    val name: String?,
    val goal: String?,
    val startDate: String?,
    val endDate: String?,
    val sprintState: String
)
