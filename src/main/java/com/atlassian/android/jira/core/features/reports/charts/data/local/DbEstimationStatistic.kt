/*
 * Pairs an estimation statistic's nullable name and renderer strings.
 */
package com.atlassian.android.jira.core.features.reports.charts.data.local

data class DbEstimationStatistic(
    val name: String?,
    val renderer: String?
)
