/*
 * Pairs a sprint list with estimation statistic values kept as strings.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data.local

data class DbBurndownChartFilters(
    val sprints: List<DbBurndownSprint>,
    val estimationStatistic: List<String>
)
