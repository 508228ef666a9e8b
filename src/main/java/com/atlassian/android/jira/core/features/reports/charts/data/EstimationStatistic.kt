package com.atlassian.android.jira.core.features.reports.charts.data

/**
 * Pairs a statistic name with its renderer; either may be null.
 */
data class EstimationStatistic(val name: String?, val renderer: String?)
