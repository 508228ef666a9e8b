/*
 * Identifies which chart to load, together with the parameters each kind needs. Burndown carries
 * an optional filter and an optional sprint. CFD carries a nullable cursor, a refresh flag, hidden
 * columns as integers and a date range. Velocity takes no parameters, so it is a single object.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownSprint
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.SprintReportsEstimationStatisticType
import com.atlassian.android.jira.core.features.reports.charts.cfd.CFDDateFilter

sealed class ChartType {
    data class Burndown(
        val selectedFilter: SprintReportsEstimationStatisticType?,
        val selectedSprint: BurndownSprint?
    ) : ChartType()

    data class CFD(
        val cursor: String?,
        val forceRefresh: Boolean,
        val hiddenColumns: List<Int>,
        val selectedDateRange: CFDDateFilter
    ) : ChartType()

    object Velocity : ChartType()
}
