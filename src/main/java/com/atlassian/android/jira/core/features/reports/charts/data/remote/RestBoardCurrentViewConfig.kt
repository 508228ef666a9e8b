/*
 * Wraps the optional estimation statistic inside a board view configuration response.
 */
package com.atlassian.android.jira.core.features.reports.charts.data.remote

data class RestBoardCurrentViewConfig(
    val estimationStatistic: RestEstimationStatistic?
)
