/*
 * Holds the current view config's optional estimation statistic, which is nullable.
 */
package com.atlassian.android.jira.core.features.reports.charts.data.local

data class DbBoardCurrentViewConfig(
    val estimationStatistic: DbEstimationStatistic?
)
