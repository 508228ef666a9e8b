/*
 * Names an estimation statistic and its renderer; either field may be absent.
 */
package com.atlassian.android.jira.core.features.reports.charts.data.remote

data class RestEstimationStatistic(
    val name: String?,
    val renderer: String?
)
