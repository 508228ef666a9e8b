/*
 * Bundles stored chart data: start and end times as nullable strings, a start event, scope
 * changes, an optional end event, a DateTime update time and filters.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data.local

import org.joda.time.DateTime

data class DbBurndownChartData(
    val startTime: String?,
    val endTime: String?,
    val sprintStartEvent: DbSprintStartEvent,
    val scopeChangeEvents: List<DbScopeChangeEvent>,
    val sprintEndEvent: DbSprintEndEvent?,
    val lastUpdated: DateTime,
    val filters: DbBurndownChartFilters
)
