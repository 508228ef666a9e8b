/*
 * Wraps an optional EstimationStatistic, which is null when no statistic exists.
 */
package com.atlassian.android.jira.core.features.reports.charts.data

data class BoardCurrentViewConfig(
    val estimationStatistic: EstimationStatistic?
)
