package com.atlassian.android.jira.core.features.reports.charts.burndown.data

import org.joda.time.DateTime

/**
 * Domain model for a burndown chart.
 */
data class BurndownChartData(
        val startTime: DateTime?,
        val endTime: DateTime?,
        val sprintStartEvent: SprintStartEvent,
        val scopeChangeEvents: List<ScopeChangeEvent>,
        val sprintEndEvent: SprintEndEvent?,
        val lastUpdated: DateTime,
        val filters: BurndownChartFilters
)
