/*
 * Contract for loading the burndown chart item of a board as an rx Observable, with optional
 * estimation filter and sprint selections and a flag to bypass cached data.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown

import com.atlassian.android.jira.core.features.reports.charts.ReportsBoardMeta
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownSprint
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.SprintReportsEstimationStatisticType
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsLineItem
import rx.Observable

interface FetchBurndownChartUseCase {

    /**
     * Both selections may be null; the default implementation echoes them back in the emitted
     * item.
     */
    fun execute(
        boardMeta: ReportsBoardMeta,
        selectedFilter: SprintReportsEstimationStatisticType?,
        selectedSprint: BurndownSprint?,
        forceRefresh: Boolean
    ): Observable<ChartsLineItem.BurndownChartItem>
}
