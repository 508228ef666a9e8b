/*
 * Pairs a list of burndown sprints with a list of estimation statistic types.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data

data class BurndownChartFilters(
    val sprints: List<BurndownSprint>,
    val estimationStatistic: List<SprintReportsEstimationStatisticType>
)
